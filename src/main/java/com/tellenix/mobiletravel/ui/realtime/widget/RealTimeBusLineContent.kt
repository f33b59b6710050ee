/*
 * Shows a bus line as a horizontal list in which each station is followed by one slot. That slot
 * holds a moving bus with its distance, an empty filler when a bus stands at the station, or a
 * link to the next station. updateRealtimeInfo rebuilds the list from a response and hands it to
 * the adapter. Call setCurStation before the first update so the current station is marked and
 * scrolled to.
 */
package com.tellenix.mobiletravel.ui.realtime.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cssq.base.base.AdBaseActivity
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.repository.bean.BusRealtimeBus
import com.tellenix.mobiletravel.repository.bean.BusRealtimeInfoResp
import com.tellenix.mobiletravel.ui.realtime.adapter.RealtimeBusLineAdapter
import unnamed.RealtimeItem

class RealTimeBusLineContent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    LinearLayout(context, attrs, defStyle) {

    var recyclerView: RecyclerView? = null
        private set
    private val items = ArrayList<RealtimeItem>()

    /**
     * The current station is scrolled to only on the first update, so later refreshes keep the
     * user's scroll position.
     */
    private var initialScrollDone = false
    /**
     * An empty value marks no station as current.
     */
    private var curStation = ""

    private lateinit var mListAdapter: RealtimeBusLineAdapter

    init {
        inflate(context, R.layout.view_realtime_busline_content, this)
        recyclerView = findViewById(R.id.rv_busline_content)

        recyclerView?.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            // The view's context must be an AdBaseActivity, otherwise this cast throws while the
            // view is being inflated.
            mListAdapter = RealtimeBusLineAdapter(context as AdBaseActivity<*, *>)
            adapter = mListAdapter
        }
    }

    fun updateRealtimeInfo(realTimeInfo: BusRealtimeInfoResp) {
        items.clear()
        val stas = realTimeInfo.stations ?: ArrayList()
        val buses = realTimeInfo.buses ?: ArrayList()
        for (i in stas.indices) {
            var resBus: BusRealtimeBus? = null
            val stasname = stas[i].bus_staname ?: ""
            val stationItem = RealtimeItem(stasname).apply {
                station = true
                // Matching is by substring, so every station whose name contains curStation is
                // marked current.
                if (curStation.isNotEmpty() && stasname.contains(curStation)) {
                    current = true
                }
            }
            items.add(stationItem)
            for (b in buses) {
                // dis_stat is a 1-based station position. If several buses share it, the last one
                // in the list wins.
                if (b.dis_stat == i + 1) {
                    resBus = b
                }
            }
            if (resBus != null) {
                // Distance 0 means the bus stands at the station. The station is flagged as
                // arrived, and an empty item keeps the station/slot alternation.
                if (resBus.distance == 0) {
                    items.add(RealtimeItem(""))
                    stationItem.arrived = true
                } else {
                    val item = RealtimeItem("").apply {
                        bus = true
                        distance = resBus.distance
                    }
                    items.add(item)
                }
            } else if (i != stas.size - 1) {
                val item = RealtimeItem("").apply {
                    next = true
                }
                items.add(item)
            }
        }
        mListAdapter.addData(items)

        if (!initialScrollDone) {
            initialScrollDone = true
            var initialScrollPosition = 0
            // The first current station is scrolled to. If none matches, the list starts at
            // position 0.
            for (i in items.indices) {
                val item = items[i]
                if (item.station == true && item.current == true) {
                    initialScrollPosition = i
                    break
                }
            }
            recyclerView?.layoutManager?.scrollToPosition(initialScrollPosition)
        }
    }

    fun setCurStation(station: String?) {
        curStation = station ?: ""
    }
}
