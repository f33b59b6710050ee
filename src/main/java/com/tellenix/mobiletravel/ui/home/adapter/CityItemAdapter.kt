/*
 * Binds one city cell: the city name, a location marker shown only when the bean's location flag
 * is true, and a root background fill chosen by its select flag. SelectCityAdapter uses it as the
 * inner grid for each letter group.
 */
package com.tellenix.mobiletravel.ui.home.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.databinding.ItemCityBinding
import com.tellenix.mobiletravel.repository.bean.CityBean
import unnamed.hide
import unnamed.parseColor
import unnamed.show

class CityItemAdapter : BaseQuickAdapter<CityBean, BaseDataBindingHolder<ItemCityBinding>>(R.layout.item_city) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemCityBinding>, item: CityBean) {
        holder.dataBinding?.let {
            it.tvName.text = item.city
            // Null flags count as false, so a bean with neither flag set gets the plain fill and
            // no marker.
            val isLocation = item.location ?: false
            val isSelect = item.select ?: false
            if (isLocation) it.imgLocation.show()
            else it.imgLocation.hide()
            // Both branches repaint the fill, because a recycled cell may still carry the other
            // state; if shapeBuilder is null the fill is left as it was.
            if (isSelect) it.layoutRoot.apply {
                shapeBuilder?.setSolidColor("#FFEDF8FF".parseColor())?.applyTo(this)
            } else it.layoutRoot.apply {
                shapeBuilder?.setSolidColor("#FFF5F5F8".parseColor())?.applyTo(this)
            }
        }
    }
}
