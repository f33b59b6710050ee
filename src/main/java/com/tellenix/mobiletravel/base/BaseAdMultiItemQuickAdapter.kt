package com.tellenix.mobiletravel.base

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssq.base.base.BaseViewModel
import com.tellenix.mobiletravel.R
import unnamed.MultiItemBean

/**
 * A list whose rows of type 2 are ad slots. The ads are plain stand-ins, so a slot stays empty;
 * subclasses register and bind the other types and hand type 2 to [convert] here.
 */
open class BaseAdMultiItemQuickAdapter(viewModel: BaseViewModel<*>) :
    BaseMultiItemQuickAdapter<MultiItemBean, BaseViewHolder>() {
    init {
        addItemType(2, R.layout.item_ad_empty)
    }

    override fun convert(holder: BaseViewHolder, item: MultiItemBean) {
        (holder.itemView as ViewGroup).removeAllViews()
    }

    /** Starts the ad slots once the list is set on its view: no ad is loaded, so nothing to start. */
    fun initAdSlots() {}

    /** Redraws the ad rows. */
    fun refreshAdRows() = data.forEachIndexed { i, item -> if (item.itemType == 2) notifyItemChanged(i + headerLayoutCount) }
}
