/*
 * Binds one chip in a station search result's line strip, showing the line name passed through
 * BusTextFormatter; clicks are handled by SearchStationAdapter's item listener, not here.
 */
package com.tellenix.mobiletravel.ui.home.adapter

import com.amap.api.services.busline.BusLineItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.databinding.ItemSearchStationBuslineBinding
import unnamed.BusTextFormatter

/**
 * @Description 搜索-站点-线路列表适配器
 */
class SearchStationBusLineAdapter
    : BaseQuickAdapter<BusLineItem, BaseDataBindingHolder<ItemSearchStationBuslineBinding>>(R.layout.item_search_station_busline) {
    override fun convert(holder: BaseDataBindingHolder<ItemSearchStationBuslineBinding>, item: BusLineItem) {
        holder.dataBinding?.let {
            // No other field of BusLineItem is shown.
            it.tvLineName.text = BusTextFormatter.format(item.busLineName)
        }
    }
}
