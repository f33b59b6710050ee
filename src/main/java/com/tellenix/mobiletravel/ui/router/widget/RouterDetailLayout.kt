/*
 * Wraps a vertical RecyclerView that lists the steps of one route plan. init inflates the layout,
 * finds the list and attaches a RouterPlanDetailAdapter built from the hosting activity. Callers
 * fill it through setBusStepData and can reach the list through the read-only recyclerView
 * property.
 */
package com.tellenix.mobiletravel.ui.router.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.base.BusinessBaseActivity
import com.tellenix.mobiletravel.ui.router.adapter.RouterPlanDetailAdapter

import unnamed.RouterPlanItem

class RouterDetailLayout : RelativeLayout {
    private lateinit var mListAdapter: RouterPlanDetailAdapter
    var recyclerView: RecyclerView? = null
        private set

    init {
        inflate(context, R.layout.layout_router_detail, this)
        recyclerView = findViewById(R.id.routerDetailRv)
        recyclerView?.apply {
            // The context must be a BusinessBaseActivity, otherwise this cast throws during
            // construction.
            mListAdapter = RouterPlanDetailAdapter(context as BusinessBaseActivity<*, *>)
            layoutManager = LinearLayoutManager(context)
            adapter = mListAdapter
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    /**
     * Hands the whole list to the adapter's addData; this class keeps no reference to it.
     */
    fun setBusStepData(busStepList: ArrayList<RouterPlanItem>) {
        mListAdapter.addData(busStepList)
    }
}
