/*
 * Lists a bus line's realtime rows in a RecyclerView, using three row kinds. addData replaces the
 * whole list and redraws every row. getItemViewType picks the row kind from each item's flags,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills the
 * holder according to its type. Station rows show the name vertically, plus markers for an arrived
 * bus and for the current station. Bus-coming rows show a formatted distance, and enter-road rows
 * bind no data.
 */
package com.tellenix.mobiletravel.ui.realtime.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.view.SVerticalTextView
import unnamed.BusTextFormatter
import unnamed.RealtimeItem
import unnamed.gone
import unnamed.hide
import unnamed.show

class RealtimeBusLineAdapter(val activity: FragmentActivity) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The adapter keeps its own list, so later changes to the list passed to addData don't add or
     * remove rows.
     */
    private val data = ArrayList<RealtimeItem>()

    companion object {

        private const val TYPE_STATION = 1
        private const val TYPE_ENTER_ROAD = 2
        private const val TYPE_BUS_COMING = 3
    }

    fun addData(items: List<RealtimeItem>) {
        // The list is cleared before adding, so each call replaces the rows, and
        // notifyDataSetChanged rebinds all of them.
        data.clear()
        data.addAll(items)
        this.notifyDataSetChanged()
    }

    /**
     * For example, an item with station false and bus true becomes TYPE_BUS_COMING, but the same
     * item with next also true becomes TYPE_ENTER_ROAD.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            // The checks run in order, so station wins over next, and next over
            // bus; items with none of these flags are shown as enter-road rows.
            data[position].station == true -> TYPE_STATION
            data[position].next == true -> TYPE_ENTER_ROAD
            data[position].bus == true -> TYPE_BUS_COMING
            else -> TYPE_ENTER_ROAD
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every view type except station and bus-coming, TYPE_ENTER_ROAD included, falls through
        // to the road layout.
        return when (viewType) {
            TYPE_STATION -> {
                val inflate =
                    LayoutInflater.from(parent.context)
                        .inflate(
                            R.layout.item_realtime_busline_station,
                            parent, false
                        )
                StationViewHolder(inflate)
            }
            TYPE_BUS_COMING -> {
                val inflate =
                    LayoutInflater.from(parent.context).inflate(R.layout.item_realtime_busline_bus, parent, false)
                BusComingViewHolder(inflate)
            }
            else -> {
                val inflate =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_realtime_busline_road, parent, false)
                EnterRoadViewHolder(inflate)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = data[position]
        when (holder) {
            is StationViewHolder -> {
                holder.stationNameText.setVerticalText(itemData.stationName, true)
                // A null arrived counts as not arrived, and the text and image are reset because
                // holders are reused for other positions.
                if (itemData.arrived == true) {
                    holder.distanceText.text = "到站"
                    holder.busImage.show()
                } else {
                    holder.distanceText.text = ""
                    holder.busImage.hide()
                }
                // A null current counts as false, so the marker is gone.
                if (itemData.current == true)
                    holder.curStationImage.show()
                else holder.curStationImage.gone()
            }
            is EnterRoadViewHolder -> {

            }

            is BusComingViewHolder -> {
                // A null distance is formatted as 0.
                holder.distanceText.text = BusTextFormatter.format(itemData.distance ?: 0)
            }
        }
    }

    /**
     * The views are looked up once per holder and then reused on every rebind.
     */
    private inner class StationViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val distanceText: TextView = itemView.findViewById(R.id.tv_distance)
        val busImage: ImageView = itemView.findViewById(R.id.img_bus)
        val curStationImage: ImageView = itemView.findViewById(R.id.img_cur_station)
        val stationNameText: SVerticalTextView = itemView.findViewById(R.id.tv_station_name)
    }

    /**
     * This holder has no fields because the road row shows nothing per item.
     */
    private inner class EnterRoadViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView)

    private inner class BusComingViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val distanceText: TextView = itemView.findViewById(R.id.tv_distance)
    }
}
