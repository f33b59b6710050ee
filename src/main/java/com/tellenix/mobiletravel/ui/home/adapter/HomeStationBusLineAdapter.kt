/*
 * Binds one bus line inside a home station row: the formatted line name, an origin-terminal route
 * text and the imagePlay icon, which is toggled by ProjectConfig.config.isShowAdIcon. Row clicks
 * go to the single OnBusLineClickListener, which HomeStationAdapter sets right after creating each
 * instance.
 */
package com.tellenix.mobiletravel.ui.home.adapter

import android.annotation.SuppressLint
import com.amap.api.services.busline.BusLineItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cssq.base.config.ProjectConfig
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.databinding.ItemHomeStationBuslineBinding
import unnamed.BusTextFormatter
import unnamed.hide
import unnamed.show

/**
 * @Description 主页-站点页-线路列表适配器
 */
class HomeStationBusLineAdapter
    : BaseQuickAdapter<BusLineItem, BaseDataBindingHolder<ItemHomeStationBuslineBinding>>(R.layout.item_home_station_busline) {
    private var callback: OnBusLineClickListener? = null
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemHomeStationBuslineBinding>, item: BusLineItem) {
        holder.dataBinding?.let {
            it.tvName.text = BusTextFormatter.format(item.busLineName)
            // Joined with a hyphen, so origin A and terminal B give "A-B".
            it.tvRoute.text = item.originatingStation + "-" + item.terminalStation
            // Read on every bind, so a config change shows up the next time rows are rebound.
            val isAdOn = ProjectConfig.config.isShowAdIcon
            if (isAdOn) it.imagePlay.show()
            else it.imagePlay.hide()
            it.layoutRoot.setOnClickListener { _ -> callback?.onBusLineClick(item) }
        }
    }

    fun setCallback(callback: OnBusLineClickListener) {
        this.callback = callback
    }

    interface OnBusLineClickListener {
        fun onBusLineClick(busLine: BusLineItem)
    }
}
