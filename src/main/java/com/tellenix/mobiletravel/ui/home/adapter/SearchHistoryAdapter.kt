/*
 * Shows saved search strings, one per row, by putting each string into tvHistory; it sets no click
 * listener of its own.
 */
package com.tellenix.mobiletravel.ui.home.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.databinding.ItemSearchHisotryBinding

/**
 * @Description 历史搜索列表适配器
 */
class SearchHistoryAdapter
    : BaseQuickAdapter<String, BaseDataBindingHolder<ItemSearchHisotryBinding>>(R.layout.item_search_hisotry) {
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseDataBindingHolder<ItemSearchHisotryBinding>, item: String) {
        // If the row has no data binding, nothing is set.
        holder.dataBinding?.run {
            tvHistory.text = item
        }
    }
}
