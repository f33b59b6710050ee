/*
 * Binds station search results: the station name, a horizontal strip of at most three of its bus
 * lines through SearchStationBusLineAdapter, the distance from the last known location, and a
 * detail button. A tap on the strip or on the row reports onStationClick, while the detail button
 * reports onStationDetailClick, so the host must implement both methods.
 */
package com.tellenix.mobiletravel.ui.home.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.databinding.ItemSearchStationBinding
import unnamed.DistanceFormatter
import unnamed.LocationHelper
import unnamed.StationBean
import unnamed.hide
import unnamed.show

/**
 * @Description 搜索-站点列表适配器
 */
class SearchStationAdapter(val activity: FragmentActivity)
    : BaseQuickAdapter<StationBean, BaseDataBindingHolder<ItemSearchStationBinding>>(R.layout.item_search_station) {
    private var callback: OnStationClickListener? = null
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemSearchStationBinding>, item: StationBean) {
        holder.dataBinding?.let {
            it.tvStationName.text = item.name
            // A station with null busLines gets an empty strip; five lines show only the first
            // three, and three or fewer show all of them.
            val busLines = item.busLines ?: arrayListOf()
            val rvLines = it.rvLines
            // Created fresh on each bind, so the strip never keeps another station's lines.
            val adapter = SearchStationBusLineAdapter()
            rvLines.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
            rvLines.adapter = adapter
            if (busLines.size > 3) adapter.setList(busLines.subList(0, 3))
            else adapter.setList(busLines)
            adapter.setOnItemClickListener { _, _, _ -> callback?.onStationClick(item) } // 点击线路按钮
            it.layoutRoot.setOnClickListener { callback?.onStationClick(item) } // 点击根布局
            // With no last location the distance is hidden; with a location but a null point, each
            // missing coordinate becomes 0.0 and the distance is measured to that point.
            val latLng = LocationHelper.getInstance().lastLatLng
            if (latLng == null) it.tvDistance.hide()
            else {
                it.tvDistance.show()
                it.tvDistance.text = DistanceFormatter.format(latLng,
                    LatLng(item.point?.latitude ?: 0.0, item.point?.longitude ?: 0.0))
            }
            it.btnDetail.setOnClickListener { callback?.onStationDetailClick(item) }
        }
    }

    fun setCallback(callback: OnStationClickListener) {
        this.callback = callback
    }

    interface OnStationClickListener {
        fun onStationClick(station: StationBean)
        fun onStationDetailClick(station: StationBean)
    }
}
