/*
 * Renders station rows (view type 1) for the home station page, each with an inner vertical list
 * of its bus lines, and leaves type 2 rows to the base adapter's convert. A station with more than
 * three lines gets an expand toggle. The expanded state lives on the StationBean itself, so it
 * survives rebinding, and a full refresh redraws the row at its new length. Line clicks from the
 * inner adapter are forwarded through OnStationClickListener together with the formatted station
 * name.
 */
package com.tellenix.mobiletravel.ui.home.adapter

import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.busline.BusLineItem
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssq.base.base.BaseViewModel
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.base.BaseAdMultiItemQuickAdapter
import unnamed.BusTextFormatter
import unnamed.MultiItemBean
import unnamed.StationBean
import unnamed.hide
import unnamed.show

/**
 * @Description 主页-站点页列表适配器
 */
class HomeStationAdapter(val activity: FragmentActivity, viewModel: BaseViewModel<*>) : BaseAdMultiItemQuickAdapter(viewModel) {
    /**
     * Null until setCallback runs, and it is read at click time, so taps before that are ignored
     * while a later setCallback still reaches rows already bound.
     */
    private var callback: OnStationClickListener? = null
    init {
        addItemType(1, R.layout.item_home_station)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemBean) {
        when (holder.itemViewType) {
            1 -> {
                val station = item.data as StationBean
                val tvName = holder.getView<TextView>(R.id.tvName)
                val tvAddress = holder.getView<TextView>(R.id.tvAddress)
                val rvBusLine = holder.getView<RecyclerView>(R.id.rvBusLine)
                val layoutExpand = holder.getView<LinearLayout>(R.id.layoutExpand)
                val tvExpand = holder.getView<TextView>(R.id.tvExpand)
                // A null name falls back to an empty string, which is also the value the click
                // callback formats.
                val stationName = station.name ?: ""
                tvName.text = stationName
                tvAddress.text = station.address
                val busLines = station.busLines ?: arrayListOf()
                val showExpand = busLines.size > 3
                if (showExpand) layoutExpand.show() else layoutExpand.hide() // 控制展开按钮显隐
                val expanded = station.expanded ?: false
                if (expanded) tvExpand.text = "收起" else tvExpand.text = "展开"
                // 处理列表数据
                val dataList = arrayListOf<BusLineItem>()
                // Example: five lines collapsed show the first three with the label 展开, and
                // expanded they show all five; exactly three lines show all three with no toggle,
                // so subList(0, 3) is reached only when the list is longer than three.
                if (showExpand) { // 需要展开收起功能
                    if (expanded) { // 已展开
                        dataList.addAll(busLines)
                    } else { // 未展开
                        dataList.addAll(busLines.subList(0, 3))
                    }
                } else { // 不需要展开收起功能
                    dataList.addAll(busLines)
                }
                // 公交线路列表
                val adapter = HomeStationBusLineAdapter()
                rvBusLine.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                rvBusLine.adapter = adapter
                adapter.setList(dataList)
                adapter.setCallback(object : HomeStationBusLineAdapter.OnBusLineClickListener {
                    override fun onBusLineClick(busLine: BusLineItem) {
                        callback?.onStationClick(busLine, BusTextFormatter.format(stationName))
                    }
                })
                // Flips the flag captured at bind time and refreshes the whole adapter, which
                // rebinds this row with the new list length and label.
                layoutExpand.setOnClickListener {
                    station.expanded = !expanded
                    this@HomeStationAdapter.notifyDataSetChanged()
                }
            }
            // Rows of type 2 are bound entirely by BaseAdMultiItemQuickAdapter.
            2 -> {
                super.convert(holder, item)
            }
        }
    }

    fun setCallback(callback: OnStationClickListener) {
        this.callback = callback
    }

    /**
     * Implemented by the host screen; stationName arrives already passed through BusTextFormatter.
     */
    interface OnStationClickListener {
        fun onStationClick(busLine: BusLineItem, stationName: String)
    }
}
