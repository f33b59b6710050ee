/*
 * Binds destination search results (PoiItemV2): the title and, when a last known location exists,
 * the formatted distance from that location to the POI's point. Tapping a row passes the POI to
 * OnDestinationClickListener.
 */
package com.tellenix.mobiletravel.ui.home.adapter

import android.annotation.SuppressLint
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.PoiItemV2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.databinding.ItemSearchDestinationBinding
import unnamed.DistanceFormatter
import unnamed.LocationHelper
import unnamed.hide
import unnamed.show

/**
 * @Description 搜索-目的地列表适配器
 */
class SearchDestinationAdapter
    : BaseQuickAdapter<PoiItemV2, BaseDataBindingHolder<ItemSearchDestinationBinding>>(R.layout.item_search_destination) {
    private var callback: OnDestinationClickListener? = null
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemSearchDestinationBinding>, item: PoiItemV2) {
        holder.dataBinding?.run {
            tvTitle.text = item.title
            // Read on each bind, so rows bound before the first location fix keep the distance
            // hidden until they are rebound.
            val latLng = LocationHelper.getInstance().lastLatLng
            // Hiding in this branch keeps a recycled row from showing the previous row's distance.
            if (latLng == null) tvDistance.hide()
            else {
                tvDistance.show()
                // DistanceFormatter gets the user's position first and the POI's position second.
                tvDistance.text = DistanceFormatter.format(latLng,
                    LatLng(item.latLonPoint.latitude, item.latLonPoint.longitude))
            }
            layoutRoot.setOnClickListener { callback?.onDestinationClick(item) }
        }
    }

    fun setCallback(callback: OnDestinationClickListener) {
        this.callback = callback
    }

    interface OnDestinationClickListener {
        fun onDestinationClick(destination: PoiItemV2)
    }
}
