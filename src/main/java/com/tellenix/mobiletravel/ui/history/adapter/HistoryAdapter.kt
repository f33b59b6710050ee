/*
 * Binds saved bus-line records into list rows and passes user actions to a listener. Type 1 rows
 * hold a ThirdBusLineBean whose station names fill three text views, and type 2 rows are handed to
 * the base ad adapter. A tap on the row's inner area turns the record into a BusLineBean and calls
 * onBusLineClick. A long press on the outer container passes the raw record to onBusLineLongClick.
 * The listener sits in a nullable field, so setCallback must run first; until then taps reach no
 * one.
 */
package com.tellenix.mobiletravel.ui.history.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.allen.library.shape.ShapeLinearLayout
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.cssq.base.base.BaseViewModel
import com.cssq.base.config.ProjectConfig
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.base.BaseAdMultiItemQuickAdapter
import com.tellenix.mobiletravel.db.table.ThirdBusLineBean
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import unnamed.MultiItemBean
import unnamed.hide
import unnamed.show

class HistoryAdapter(
        val activity: FragmentActivity,
        viewModel: BaseViewModel<*>
) : BaseAdMultiItemQuickAdapter(viewModel) {

    /**
     * Stays null until setCallback runs; every dispatch uses a safe call, so earlier clicks do
     * nothing.
     */
    private var callback: OnBusLineActionListener? = null

    private fun notifyItemClick(bean: ThirdBusLineBean, adapter: HistoryAdapter, view: View?) {
        // Copies six fields by position, so their order must match the BusLineBean constructor's
        // parameter order.
        val lineInfoBean =
                BusLineBean(
                        bean.busLinestrid,
                        bean.busLinenum,
                        bean.busStaname,
                        bean.busStastan,
                        bean.busEndstan,
                        bean.city_id
                )
        adapter?.callback?.onBusLineClick(lineInfoBean)
    }

    init {
        // Registers the history row layout for view type 1, the same type that convert binds
        // below.
        addItemType(
                1,
                R.layout.item_search_line_list
        )
    }

    override fun convert(holder: BaseViewHolder, multiItemBean: MultiItemBean) {
        when (holder.itemViewType) {
            1 -> {
                // Assumes type 1 items always carry a ThirdBusLineBean; any other payload throws
                // ClassCastException here.
                var lineInfoBean = multiItemBean.data as ThirdBusLineBean
                val lsLine = holder.getView<ShapeLinearLayout>(R.id.ll_contact_all)
                val tvStaName = holder.getView<TextView>(R.id.tv_sta_name)
                val tvStaStan = holder.getView<TextView>(R.id.tv_sta_stan)
                val tvEndStan = holder.getView<TextView>(R.id.tv_end_stan)
                var llShowNewAd = holder.getView<ShapeLinearLayout>(R.id.ll_show_new_ad)
                var ivAdIcon = holder.getView<ImageView>(R.id.iv_ad_icon)
                tvStaName.text = lineInfoBean.busStaname
                tvStaStan.text = lineInfoBean.busStastan
                tvEndStan.text = lineInfoBean.busEndstan
                // The icon follows a global config flag that is read on every bind, not a setting
                // of each item.
                if (ProjectConfig.getConfig().isShowAdIcon) {
                    ivAdIcon.show()
                } else {
                    ivAdIcon.hide()
                }
                // Listeners are reset on every bind, so a recycled row reports the record it
                // currently shows.
                llShowNewAd.setOnClickListener {
                    notifyItemClick(lineInfoBean, this@HistoryAdapter, it)
                }
                lsLine.setOnLongClickListener {
                    callback?.onBusLineLongClick(lineInfoBean)
                    // Returning true consumes the long press, so no ordinary click fires after it.
                    return@setOnLongClickListener true
                }
            }
            // Type 2 rows are bound by the base adapter; any other type gets no binding at all.
            2 -> super.convert(holder, multiItemBean)
        }
    }


    fun setCallback(callback: OnBusLineActionListener) {
        this.callback = callback
    }


    interface OnBusLineActionListener {
        fun onBusLineClick(busLine: BusLineBean)

        fun onBusLineLongClick(bean: ThirdBusLineBean)
    }
}
