/*
 * Header that shows a line's title, route, first and last times and fare, plus a status for the
 * bus nearest to the chosen station. setCurStation and setMapNumber store their value and update
 * their views at once. updateRealtimeInfo fills the texts from lineinfo, finds the chosen
 * station's position and picks the nearest qualifying bus. The init block runs with empty
 * defaults, so the current-station layout starts hidden and the number text blank.
 */
package com.tellenix.mobiletravel.ui.realtime.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.cssq.ad.R
import com.tellenix.mobiletravel.repository.bean.BusRealtimeBus
import com.tellenix.mobiletravel.repository.bean.BusRealtimeInfoResp
import unnamed.hide
import unnamed.show

class RealtimeBusLineHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    private var curStationLayout: RelativeLayout? = null
    private var statusText: TextView? = null
    private var curStationText: TextView? = null

    private var titleText: TextView? = null
    private var routeText: TextView? = null
    private var timeText: TextView? = null
    private var numberText: TextView? = null

    //用于获取当前站点到达时间
    private var curStation = ""
    private var mapNumber = ""

    init {
        inflate(context, R.layout.view_realtime_busline_header, this)
        curStationLayout = findViewById(R.id.layout_current_station)
        statusText = findViewById(R.id.tv_status)
        curStationText = findViewById(R.id.tv_current_station)
        titleText = findViewById(R.id.tv_title)
        routeText = findViewById(R.id.tv_route)
        timeText = findViewById(R.id.tv_time)
        numberText = findViewById(R.id.tv_number)

        // At construction curStation is still empty, so this branch always hides the layout.
        if (curStation.isEmpty()) {
            curStationLayout?.hide()
        } else {
            curStationLayout?.show()
            curStationText?.text = curStation
        }
        numberText?.text = mapNumber
    }

    fun updateRealtimeInfo(realTimeInfo: BusRealtimeInfoResp) {
        //动态设置站牌标题
        val bus_staname = realTimeInfo.lineinfo?.bus_staname ?: ""
        val sta_sta = realTimeInfo.lineinfo?.sta_sta ?: ""
        val end_sta = realTimeInfo.lineinfo?.end_sta ?: ""
        val fir_time = realTimeInfo.lineinfo?.fir_time ?: ""
        val end_time = realTimeInfo.lineinfo?.end_time ?: ""
        val bus_money = realTimeInfo.lineinfo?.bus_money ?: ""

        // Missing lineinfo fields become empty strings, so the title can read as just the
        // separators.
        titleText?.text = "$bus_staname （$sta_sta-$end_sta）"
        routeText?.text = "$sta_sta-$end_sta"
        timeText?.text = "首：$fir_time | 末：$end_time | 票价：${bus_money}元"

        val stas = realTimeInfo.stations ?: ArrayList()
        val buses = realTimeInfo.buses ?: ArrayList()
        // When buses is non-empty but no bus qualifies below, statusText keeps whatever it showed
        // before.
        if (buses.isEmpty()) {
            statusText?.text = "暂无最近车辆信息"
        }

        // 1-based position (as dis_stat) of the first station whose name contains curStation. It stays
        // 0, so no bus is chosen, when curStation is empty or nothing matches.
        var cusIsStationNum = 0
        for (i in stas.indices) {
            val stasname = stas[i].bus_staname ?: ""
            if (curStation.isNotEmpty() && stasname.contains(curStation)) {
                cusIsStationNum = i + 1
                break
            }
        }
        println("xs, cusIsStationNum = $cusIsStationNum")
        var resBus: BusRealtimeBus? = null
        // Starting min at the station count caps how far away a chosen bus can be.
        var min = stas.size
        for (b in buses) {
            // A null dis_stat is treated as position 0.
            val dis_stat = b.dis_stat ?: 0
            // Not yet past the station: standing at or before it, or moving from a station before it.
            // The fewest stops away wins; of a standing and a moving bus at one station, the moving one.
            if (dis_stat < cusIsStationNum || (dis_stat == cusIsStationNum && b.distance == 0)) {
                // This is the number of stops still to go. With the current station at 5, a moving
                // bus at 3 gives 2, and a bus standing at 5 gives 0.
                val dis_stat2 = cusIsStationNum - dis_stat
                if (dis_stat2 < min || (dis_stat2 == min && b.distance != 0)) {
                    min = dis_stat2
                    resBus = b
                }
            }
        }
        println("xs, resBus = $resBus")
        if (resBus != null) {
            // Standing at the station means it has arrived. A bus moving from the station just
            // before shows metres; every other case shows a stop count. With the station at 5: (4,
            // 300 m) shows 300米, (4, 0) shows 1站, and (3, moving) shows 2站.
            if (resBus.dis_stat == cusIsStationNum && resBus.distance == 0) {
                statusText?.text = "已到站"
            } else {
                if (resBus.dis_stat != cusIsStationNum - 1 || resBus.distance == 0) {
                    statusText?.text = "下一辆还有${cusIsStationNum - (resBus.dis_stat ?: 0)}站"
                } else {
                    statusText?.text = "下一辆还有${resBus.distance}米到站"
                }
            }
        }
    }

    /**
     * Only the label changes here. The status text is recomputed on the next updateRealtimeInfo
     * call.
     */
    fun setCurStation(station: String?) {
        curStation = station ?: ""
        if (curStation.isEmpty()) {
            curStationLayout?.hide()
        } else {
            curStationLayout?.show()
            curStationText?.text = curStation
        }
    }

    fun setMapNumber(mapNumber: String) {
        // The stored value is reapplied nowhere else, so the text is set here directly.
        this.mapNumber = mapNumber
        numberText?.text = mapNumber
    }
}
