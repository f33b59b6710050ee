package unnamed

/**
 * One row of a live line strip: a station, or the gap after it (a bus on its way, a bus at the
 * station, or a plain connector).
 */
class RealtimeItem(val stationName: String) {
    var station = false
    var current = false
    var arrived = false
    var bus = false
    var next = false
    var distance: Int? = null
}
