package unnamed

import com.amap.api.services.route.BusStep

/**
 * One row of a plan's step list; start and end rows have no step.
 */
class RouterPlanItem(val step: BusStep?) {
    var isStart = false
    var isWalk = false
    var isEnd = false
    var isExchange = false
    var isBusLine = false
    var isExpanded = false
    var text: String? = null

    /** Only for rows made from a step with a walk. */
    val walk get() = step!!.walk!!

    /** Only for rows made from a step. */
    val busLines get() = step!!.busLines
}
