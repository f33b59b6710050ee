package com.tellenix.mobiletravel.repository.bean

/**
 * A line's live state: its facts, its stations in order and the buses now on it.
 */
class BusRealtimeInfoResp(
    val lineinfo: LineInfo? = null,
    val stations: List<Station>? = null,
    val buses: List<BusRealtimeBus>? = null
) {
    class LineInfo(
        val bus_staname: String? = null,
        val sta_sta: String? = null,
        val end_sta: String? = null,
        val fir_time: String? = null,
        val end_time: String? = null,
        val bus_money: String? = null
    )

    /** lng_lat is "lng,lat". */
    class Station(val bus_staname: String? = null, val lng_lat: String? = null)
}
