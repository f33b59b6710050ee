/*
 * Binds each BusPath to a row showing its total time, its walking distance, a horizontal list of
 * the lines ridden and the station where the first ride starts. Each bind builds a new
 * RouterPlanLineAdapter for the nested RecyclerView.
 */
package com.tellenix.mobiletravel.ui.router.adapter

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.route.BusPath
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.databinding.ItemRouterPlanResultBinding
import unnamed.BusTextFormatter
import unnamed.gone
import unnamed.show

/**
 * One row per bus plan: total time, walking distance, the lines ridden and where to board.
 */
class RouterPlanResultAdapter(val activity: FragmentActivity) :
    BaseQuickAdapter<BusPath, BaseDataBindingHolder<ItemRouterPlanResultBinding>>(R.layout.item_router_plan_result) {

    override fun convert(holder: BaseDataBindingHolder<ItemRouterPlanResultBinding>, item: BusPath) {
        holder.dataBinding?.run {
            tvDuration.text = "全程" + BusTextFormatter.formatDuration(item.duration)
            tvWalkDistance.text = BusTextFormatter.formatDistance(item.walkDistance)
            // Walk-only steps have no bus lines and are dropped, so the nested list and the
            // boarding station come only from steps with a ride.
            val rides = item.steps.filter { it.busLines.isNotEmpty() }
            rvLine.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
            rvLine.adapter = RouterPlanLineAdapter().apply { setList(rides) }
            // get(0) can't go out of range here, because every step in rides has a non-empty
            // busLines.
            val boarding = rides.firstOrNull()?.busLines?.get(0)?.departureBusStation
            // Both branches are needed because a recycled row may still be hidden or shown from
            // its previous plan.
            if (boarding == null) tvLineInfo.gone() else tvLineInfo.show()
            tvLineInfo.text = boarding?.busStationName + "上车"
        }
    }
}
