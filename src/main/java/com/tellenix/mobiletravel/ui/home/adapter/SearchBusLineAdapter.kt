/*
 * Binds bus line search results from BusLineBean: the name in bus_staname, an optional start-end
 * station line and the imagePlay icon, which is toggled by ProjectConfig.config.isShowAdIcon.
 * Tapping a row hands the bean to OnBusLineClickListener.
 */
package com.tellenix.mobiletravel.ui.home.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cssq.base.config.ProjectConfig
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.databinding.ItemSearchBusLineBinding
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import unnamed.hide
import unnamed.show

/**
 * @Description 线路搜索列表适配器
 */
class SearchBusLineAdapter
    : BaseQuickAdapter<BusLineBean, BaseDataBindingHolder<ItemSearchBusLineBinding>>(R.layout.item_search_bus_line) {
    private var callback: OnBusLineClickListener? = null
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemSearchBusLineBinding>, item: BusLineBean) {
        holder.dataBinding?.let {
            it.tvName.text = item.bus_staname
            // Null ends become empty strings, and the station line is hidden only when both are
            // empty, so start "A" with no end shows "A-".
            val firstStation = item.bus_stastan ?: ""
            val lastStation = item.bus_endstan ?: ""
            if (firstStation.isEmpty() && lastStation.isEmpty()) it.layoutStation.hide() // 隐藏起始站点信息
            else {
                it.layoutStation.show() // 显示起始站点信息
                it.tvRoute.text = firstStation + "-" + lastStation
            }
            val isAdOn = ProjectConfig.config.isShowAdIcon
            if (isAdOn) it.imagePlay.show()
            else it.imagePlay.hide()
            // The listener is reset on each bind, so a recycled row always reports the bean it
            // currently shows; with no callback set the tap does nothing.
            it.layoutRoot.setOnClickListener { _ -> callback?.onBusLineClick(item) }
        }
    }

    fun setCallback(callback: OnBusLineClickListener) {
        this.callback = callback
    }

    interface OnBusLineClickListener {
        fun onBusLineClick(busLine: BusLineBean)
    }
}
