/*
 * Lists bus stations that match a keyword from the launching intent, fetched page by page from the
 * AMap bus station search. The first load, pull-to-refresh and load-more all call searchStations,
 * and the only difference between them is pageNumber: refresh resets it to 0 and load-more adds 1.
 * The asynchronous result reaches onStationsSearched. It filters stations and lines, then either
 * replaces the shared stations list on page 0 or appends to it, and hands the whole list to the
 * adapter. Tapping a station opens its line details, and tapping its detail action asks for
 * permission and then opens route planning to that station.
 */
package com.tellenix.mobiletravel.ui.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.amap.api.services.busline.BusLineItem
import com.amap.api.services.busline.BusStationQuery
import com.amap.api.services.busline.BusStationResult
import com.amap.api.services.busline.BusStationSearch
import com.amap.api.services.core.AMapException
import com.cssq.base.base.BaseViewModel
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.base.BusinessBaseActivity
import com.tellenix.mobiletravel.databinding.ActivitySearchStationMoreBinding
import com.tellenix.mobiletravel.ui.home.adapter.SearchStationAdapter
import com.tellenix.mobiletravel.ui.router.activity.RouterPlanActivity
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.CityStore
import unnamed.PermissionHelper
import unnamed.RouteDestination
import unnamed.StationBean

class SearchStationMoreActivity : BusinessBaseActivity<BaseViewModel<*>, ActivitySearchStationMoreBinding>() {

    companion object {

    }
    /**
     * Search text from the ARGUMENT_KEYWORD extra; a missing extra becomes an empty string and is
     * still sent as the query.
     */
    private var keyword: String = ""
    private lateinit var stationAdapter: SearchStationAdapter

    /**
     * Holds the stations from every page loaded so far, and the adapter is always given this same
     * list.
     */
    private val stations = ArrayList<StationBean>()

    /**
     * Zero-based page index sent with each query; onRefresh resets it and onLoadMore advances it
     * before searching.
     */
    private var pageNumber = 0
    /**
     * Page size requested from the search, and also the count used to decide whether more pages
     * exist.
     */
    private var pageSize = 10

    override fun getLayoutId(): Int {
        return R.layout.activity_search_station_more
    }

    override fun initView(savedInstanceState: Bundle?) {
        keyword = intent.getStringExtra("ARGUMENT_KEYWORD") ?: ""

        mDataBinding.run {
            TitleBar.tvTitle.text = "站台"
            TitleBar.ivBack.setOnClickListener { onBackClick(it) }
            refreshLayout.setEnableRefresh(true)
            refreshLayout.setEnableLoadMore(true)
            refreshLayout.setOnRefreshListener { onRefresh(it) }
            refreshLayout.setOnLoadMoreListener { onLoadMore(it) }
            recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }

        stationAdapter = SearchStationAdapter(this)
        mDataBinding.recyclerView.adapter = stationAdapter

        // Must run after the adapter is assigned, because initListener registers its callback on
        // the lateinit stationAdapter.
        initListener()
    }

    override fun loadData() {
        // The first load runs with pageNumber still 0, so its result replaces the list.
        searchStations()
    }

    override fun statusBarView(): View {
        return mDataBinding.TitleBar.vStatusBar
    }

    override fun initDataObserver() {

    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        pageNumber = 0
        searchStations()
    }

    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the search is issued, so the query asks for the next page.
        pageNumber += 1
        searchStations()
    }

    private fun searchStations() {
        // An empty stored city code falls back to a fixed code, so the query always carries one.
        val cityCode = CityStore.cityCode().ifEmpty { "010" }

        val query = BusStationQuery(keyword, cityCode)

        //设置每页返回的结果数量
        query.pageSize = pageSize
        //设置查询的页数
        query.pageNumber = pageNumber

        val busStationSearch = BusStationSearch(requireContext(), query)
        //设置监听
        busStationSearch.setOnBusStationSearchListener { result, resultCode ->
            onStationsSearched(result, resultCode)
        }
        //设置查询请求对象
        busStationSearch.query = query
        //异步搜索公交站信息
        busStationSearch.searchBusStationAsyn()
    }

    /**
     * Serves both first and follow-up pages; both refresh indicators are stopped first because
     * either gesture may have started this search.
     */
    private fun onStationsSearched(result: BusStationResult?, resultCode: Int) {
        mDataBinding.run {
            refreshLayout.finishRefresh()
            refreshLayout.finishLoadMore()
        }

        // Any code other than the AMap success code leaves the list and the no-more-data state
        // unchanged.
        if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
            if (result != null && result.pageCount > 0 && result.busStations != null) {
                val stationList = result.busStations
                if (!stationList.isNullOrEmpty()) {
                    val newStations = ArrayList<StationBean>()

                    // Uses the count before filtering: with pageSize 10, a page of 10 stations
                    // where 3 are dropped below keeps load-more enabled, while a page of 7
                    // disables it.
                    mDataBinding.refreshLayout.setNoMoreData(stationList.size < pageSize)

                    stationList.forEach {
                        //仅显示有线路经过的
                        if (it.busLineItems.isNotEmpty()) {
                            // Collects the lines worth showing; a station whose lines are all
                            // excluded is left out entirely.
                            val lines = ArrayList<BusLineItem>()

                            it.busLineItems.forEach { line ->
                                //排除搜索结果中出现的停运线路的站点
                                if (!line.busLineName.contains("停运") && line.terminalStation.isNotEmpty() && line.originatingStation.isNotEmpty()) {
                                    lines.add(line)
                                }
                            }
                            if (lines.isNotEmpty()) {
                                // Empties the SDK item's own line list, while the bean keeps the
                                // separate lines list built above.
                                it.busLineItems.clear()
                                newStations.add(StationBean(it.busStationName, "", false, it.latLonPoint, lines))
                            }
                        }
                    }

                    // Page 0 means a first load or a refresh, so earlier results are discarded;
                    // later pages are appended.
                    if (pageNumber == 0) {
                        stations.clear()
                    }

                    stations.addAll(newStations)

                    stationAdapter.setList(stations)

                    return
                }
            }
            // Reached on success with no pages or no stations: the list stays as it was and
            // load-more is turned off.
            mDataBinding.refreshLayout.setNoMoreData(true)
        }
    }

    private fun initListener() {
        stationAdapter.setCallback(object : SearchStationAdapter.OnStationClickListener {
            override fun onStationClick(item: StationBean) {
                val startIntent = Intent(this@SearchStationMoreActivity, StationBusLineDetailActivity::class.java)
                startIntent.putExtra("ARGUMENT_STATION_BEAN", item)
                startActivity(startIntent)
            }

            override fun onStationDetailClick(item: StationBean) {
                // Route planning starts only when permission is granted; a denial does nothing.
                PermissionHelper.requestPermission(requireActivity()) { isGranted, grantedList, deniedList ->
                    if (isGranted) {
                        val startIntent = Intent(this@SearchStationMoreActivity, RouterPlanActivity::class.java)
                        // A station without coordinates becomes a destination at latitude 0.0,
                        // longitude 0.0.
                        startIntent.putExtra("ARGUMENT_DESTINATION", RouteDestination(item.name, LatLng(item.point?.latitude ?: 0.0, item.point?.longitude ?: 0.0)))
                        startActivity(startIntent)
                    }
                }
            }
        })
    }

}
