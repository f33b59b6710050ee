/*
 * Renders the step rows built for a plan, which are start, walk, exchange, transit line and end,
 * each with its own layout chosen by a numeric view type. addData replaces the whole list,
 * getItemViewType maps the item's flags to a type, onCreateViewHolder inflates the matching layout
 * and onBindViewHolder fills it. A transit row can be expanded to list the stations it passes; a
 * tap flips the item's expanded flag and rebinds only that row.
 */
package com.tellenix.mobiletravel.ui.router.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.busline.BusStationItem
import com.tellenix.mobiletravel.R
import unnamed.BusTextFormatter
import unnamed.RouterPlanItem

class RouterPlanDetailAdapter(val activity: FragmentActivity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Keeps the expanded state on the item itself, so it survives view recycling, and rebinds
         * just the tapped position.
         */
        private fun BusLineViewHolder.onItemClicked(item: RouterPlanItem, adapter: RouterPlanDetailAdapter, position: Int) {
            item.isExpanded = !item.isExpanded
            adapter.notifyItemChanged(position)
        }
    }

    private val items = ArrayList<RouterPlanItem>()

    /**
     * Replaces the current rows instead of appending to them, then redraws the whole list.
     */
    fun addData(data: List<RouterPlanItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /**
     * Flags are tested in a fixed order, so an item with several flags set takes the first match:
     * start beats walk, walk beats end, and end beats exchange. Items with none of these flags
     * set, which includes transit rows, get type 5.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        return if (item.isStart == true) {
            1
        } else if (item.isWalk == true) {
            3
        } else if (item.isEnd == true) {
            2
        } else if (item.isExchange == true) {
            4
        } else {
            5
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        if (holder is StartViewHolder) {

        } else if (holder is EndViewHolder) {
            holder.endText.text = item.text
        } else if (holder is WalkViewHolder) {
            // Fills the text from the step's walk segment, showing its distance and its duration
            // as formatted by BusTextFormatter.
            holder.walkText.text = "步行" + BusTextFormatter.formatDistance(item.walk.distance) + " （" + BusTextFormatter.formatDuration(item.walk.duration) + "）"
        } else if (holder is ExchangeViewHolder) {

        } else if (holder is BusLineViewHolder) {
            val busLines = item.busLines
            // With an empty line list nothing is bound, so the row shows whatever its layout or
            // recycled holder already holds.
            if (busLines.isNotEmpty()) {
                holder.startName.text = ""
                val sb = StringBuilder()
                // Several alternative lines for one step are joined with slashes, so lines A, B
                // and C read A/B/C. Station names, direction and count still come only from the
                // first line.
                if (busLines.size > 1) {
                    busLines.forEachIndexed { index, busLineItem ->
                        if (busLineItem != null) {
                            sb.append(BusTextFormatter.format(busLineItem.busLineName))
                            if ((busLines.size - 1) != index) {
                                sb.append("/")
                            }
                        }
                    }
                } else {
                    sb.append(BusTextFormatter.format(busLines[0].busLineName))
                }
                holder.startName.text = busLines[0].departureBusStation.busStationName
                holder.endName.text = busLines[0].arrivalBusStation.busStationName
                holder.lineDirection.text = BusTextFormatter.formatDirection(busLines[0].busLineName)+ "方向"
                holder.lineName.text = sb.toString()
                // The count shown adds one to passStationNum, so 4 passed stations reads as 5; the
                // duration is converted to Long for the formatter.
                holder.stationsInfo.text = "乘坐" + (busLines[0].passStationNum + 1) + "站（${BusTextFormatter.formatDuration(busLines[0].duration.toLong())}）"

                if (!item.isExpanded) {
                    // Both branches clear the container first, because a recycled holder may still
                    // hold station rows from another item.
                    holder.container.removeAllViews()
                    holder.arrowImage.setImageResource(R.drawable.icon_arrow_down)
                } else {
                    holder.container.removeAllViews()
                    busLines[0].passStations.forEach { station ->
                        holder.container.addView(createStationView(holder.container, station))
                    }
                    holder.arrowImage.setImageResource(R.drawable.icon_arrow_up)
                }
                // The listener is replaced on each bind so that it captures this item and this
                // position.
                holder.stationsLayout.setOnClickListener {
                    holder.onItemClicked(item, this, position)
                }
            }
        }
    }

    private fun createStationView(
        container: ViewGroup,
        station: BusStationItem
    ): View {
        // Inflates with the container supplying layout params but does not attach the view; the
        // caller adds the returned view.
        val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.item_router_plan_pass_station, container, false)
        val stationName = view.findViewById<TextView>(R.id.tv_pass_station_name)
        stationName.text = station.busStationName
        return view
    }

    /**
     * Types 1 to 4 map to the start, end, walk and exchange layouts; any other type, including 5,
     * gets the transit-line layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_router_plan_start, parent, false)
                StartViewHolder(view)
            }
            2 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_router_plan_end, parent, false)
                EndViewHolder(view)
            }
            3 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_router_plan_walk, parent, false)
                WalkViewHolder(view)
            }
            4 -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_router_plan_exchange, parent, false)
                ExchangeViewHolder(view)
            }
            else -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_router_plan_busline, parent, false)
                BusLineViewHolder(view)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Start and exchange rows show only their layout's fixed content, so their holders keep no
     * view references.
     */
    private inner class StartViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private inner class EndViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val endText = itemView.findViewById<TextView>(R.id.tv_end)
    }

    private inner class WalkViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val walkText = itemView.findViewById<TextView>(R.id.tv_walk)
    }

    private inner class ExchangeViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Holds the views of a transit row, including the container that receives one inflated row per
     * passed station while the row is expanded.
     */
    private inner class BusLineViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val startName = itemView.findViewById<TextView>(R.id.tv_station_start_name)
        val endName = itemView.findViewById<TextView>(R.id.tv_station_end_name)
        val lineName = itemView.findViewById<TextView>(R.id.tv_line_name)
        val lineDirection = itemView.findViewById<TextView>(R.id.tv_line_direction)
        val stationsInfo = itemView.findViewById<TextView>(R.id.tv_stations_info)
        val arrowImage = itemView.findViewById<ImageView>(R.id.img_arrow)
        val stationsLayout = itemView.findViewById<LinearLayout>(R.id.layout_stations)
        val container = itemView.findViewById<LinearLayout>(R.id.layout_container)
    }
}
