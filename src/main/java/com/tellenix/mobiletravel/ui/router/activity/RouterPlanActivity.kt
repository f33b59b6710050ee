/*
 * Finds bus plans from the user's position to the RouteDestination passed in the intent and lists
 * them, and a tapped plan opens RouterPlanDetailActivity. initView sets destination and
 * planAdapter, and both must be in place before loadData starts a search. loadData searches at
 * once from LocationHelper's last known point; without one it asks LocationHelper to locate, and
 * the search goes on from onSuccess. tvEmpty carries every failure message and is hidden once
 * plans arrive.
 */
package com.tellenix.mobiletravel.ui.router.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.route.BusRouteResult
import com.amap.api.services.route.RouteSearch
import com.cssq.base.base.BaseViewModel
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.base.BusinessBaseActivity
import com.tellenix.mobiletravel.databinding.ActivityRouterPlanBinding
import com.tellenix.mobiletravel.ui.router.adapter.RouterPlanResultAdapter
import unnamed.CityStore
import unnamed.LocationHelper
import unnamed.RouteDestination
import unnamed.gone
import unnamed.show

/**
 * Bus plans from the user's position to ARGUMENT_DESTINATION; a plan opens its detail.
 */
class RouterPlanActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityRouterPlanBinding>(),
    LocationHelper.LocationCallback {

    /**
     * Null when the intent has no ARGUMENT_DESTINATION extra; searchRoute then shows 没有目的地 instead
     * of searching.
     */
    private var destination: RouteDestination? = null
    private lateinit var planAdapter: RouterPlanResultAdapter

    override fun getLayoutId(): Int = R.layout.activity_router_plan

    override fun statusBarView(): View = mDataBinding.TitleBar.vStatusBar

    override fun initView(savedInstanceState: Bundle?) {
        destination = intent.getParcelableExtra("ARGUMENT_DESTINATION")
        mDataBinding.TitleBar.tvTitle.text = destination?.name
        mDataBinding.TitleBar.ivBack.setOnClickListener { finish() }
        planAdapter = RouterPlanResultAdapter(this)
        mDataBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mDataBinding.recyclerView.adapter = planAdapter
    }

    override fun initDataObserver() {
    }

    override fun loadData() {
        val from = LocationHelper.getInstance().lastLatLonPoint
        if (from != null) {
            searchRoute(from)
        } else {
            // The activity is passed as the callback, so the located position comes back through
            // onSuccess or onFailure.
            LocationHelper.getInstance().initLocation(this, this, true)
            LocationHelper.getInstance().locate()
        }
    }

    override fun onSuccess(latitude: Double, longitude: Double, cityName: String, poiName: String, cityCode: String) {
        searchRoute(LatLonPoint(latitude, longitude))
    }

    override fun onFailure(errorCode: Int, errorInfo: String) {
        showMessage("无法获取当前位置")
    }

    private fun searchRoute(from: LatLonPoint) {
        // The elvis branch returns the Unit of showMessage, which works because searchRoute itself
        // returns Unit.
        val to = destination?.latLng ?: return showMessage("没有目的地")
        val fromAndTo = RouteSearch.FromAndTo(from, LatLonPoint(to.latitude, to.longitude))
        // CityStore gives an empty string when no city code is saved, and the fixed code "010" is
        // used in that case.
        val query = RouteSearch.BusRouteQuery(fromAndTo, CityStore.cityCode().ifEmpty { "010" })
        val search = RouteSearch(this)
        // Each call makes a new RouteSearch, and its result arrives later in showPlans.
        search.setRouteSearchListener { result, code -> showPlans(result, code) }
        search.calculateBusRouteAsyn(query)
    }

    private fun showPlans(result: BusRouteResult?, code: Int) {
        // A code other than success and a null result are both treated as an empty path list, so
        // every failure ends in the same message.
        val paths = if (code == AMapException.CODE_AMAP_SUCCESS) result?.paths.orEmpty() else emptyList()
        if (paths.isEmpty()) return showMessage("没有找到合适的公交方案")
        mDataBinding.tvEmpty.gone()
        planAdapter.setList(paths)
        // The listener is set again on each result and passes the whole BusRouteResult with the
        // row position, not the single BusPath.
        planAdapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(this, RouterPlanDetailActivity::class.java)
                .putExtra("ARGUMENT_BUS_RESULT", result)
                .putExtra("ARGUMENT_BUS_LINE_POSITION", position)
                .putExtra("ARGUMENT_DESTINATION", destination?.name))
        }
    }

    private fun showMessage(message: String) {
        mDataBinding.tvEmpty.text = message
        mDataBinding.tvEmpty.show()
    }
}
