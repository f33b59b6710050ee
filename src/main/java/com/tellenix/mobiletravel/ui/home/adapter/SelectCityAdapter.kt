/*
 * Binds the city picker: each item is a group of cities shown under a header and laid out in a
 * four-column grid of CityItemAdapter cells. The first position is titled as the hot group, and
 * every other group takes its header from the first letter of its first city's pinyin, uppercased
 * with the default locale. A tap on any cell sends that CityBean to OnCityClickListener.
 */
package com.tellenix.mobiletravel.ui.home.adapter

import android.annotation.SuppressLint
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.databinding.ItemSelectCityBinding
import com.tellenix.mobiletravel.repository.bean.CityBean
import java.util.Locale

/**
 * @Description 切换城市列表适配器
 */
class SelectCityAdapter(val activity: FragmentActivity)
    : BaseQuickAdapter<List<CityBean>, BaseDataBindingHolder<ItemSelectCityBinding>>(R.layout.item_select_city) {
    private var callback: OnCityClickListener? = null
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemSelectCityBinding>, item: List<CityBean>) {
        holder.dataBinding?.let {
            val isHot = holder.layoutPosition == 0 // the hot group; its cities keep hot=true in their letter groups too
            // Groups other than the hot one need at least one city with a non-empty pinyin;
            // "beijing" gives the header B.
            val letter = if (isHot) "热门城市" else item[0].pinyin.substring(0, 1)
            it.tvLetter.text = letter.uppercase(Locale.getDefault())
            val rvCity = it.rvCity
            val adapter = CityItemAdapter()
            rvCity.layoutManager = GridLayoutManager(activity, 4)
            rvCity.adapter = adapter
            adapter.setList(item)
            // Looks the city up in the inner adapter's own data, so the position counts only
            // within this group's grid.
            adapter.setOnItemClickListener { _, _, position ->
                callback?.onCityClick(adapter.data[position])
            }
        }
    }

    fun setCallback(callback: OnCityClickListener) {
        this.callback = callback
    }

    interface OnCityClickListener {
        fun onCityClick(city: CityBean)
    }
}
