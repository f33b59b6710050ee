/*
 * Binds bus-line search results into list rows. Each row shows the formatted line name and a
 * direction label, and shows or hides the play icon based on a global config flag. Row taps go
 * through onItemClick to the listener registered with setCallback. If no listener is set, taps are
 * ignored.
 */
package com.tellenix.mobiletravel.ui.home.adapter

import android.annotation.SuppressLint
import android.view.View
import com.amap.api.services.busline.BusLineItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.cssq.base.config.ProjectConfig
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.databinding.ItemStationBuslineDetailBinding
import unnamed.BusTextFormatter
import unnamed.hide
import unnamed.show

class StationBusLineDetailAdapter :
    BaseQuickAdapter<BusLineItem, BaseDataBindingHolder<ItemStationBuslineDetailBinding>>(R.layout.item_station_busline_detail) {
    /**
     * Stays null until setCallback is called, and the safe call in onItemClick drops taps until
     * then.
     */
    private var callback: OnLineClickListener? = null

    private fun onItemClick(adapter: StationBusLineDetailAdapter, item: BusLineItem, view: View) {
        adapter.callback?.onLineClick(item)
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemStationBuslineDetailBinding>, item: BusLineItem) {
        // If a holder has no binding, the row is left unbound.
        holder.dataBinding?.let {
            it.tvLineName.text = BusTextFormatter.format(item.busLineName)
            it.tvDirection.text =
                "${BusTextFormatter.formatDirection(item.busLineName)}方向"
            // Both branches set visibility because recycled rows keep whatever state the previous
            // item left.
            if(ProjectConfig.config.isShowAdIcon){
                it.imagePlay.show()
            }else{
                it.imagePlay.hide()
            }
            // The listener is replaced on every bind, so a recycled row reports the item it
            // currently shows.
            it.itemLayout.setOnClickListener { view ->
                onItemClick(this,item,view)
            }
        }
    }


    fun setCallback(callback: OnLineClickListener) {
        this.callback = callback
    }

    interface OnLineClickListener {
        fun onLineClick(bean: BusLineItem)
    }
}
