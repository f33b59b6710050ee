/*
 * Builds the home list of nearby bus stations in two stages: a distance-sorted POI search of one
 * fixed type in the stored city, then one bus-station search per returned POI title. Station
 * answers pile up in originBeans until every per-POI callback has reported, and then they become
 * alternating adapter rows. Refresh, load-more, a location fix and a city change each start a new
 * round through searchPois, and the round counter makes late callbacks from older rounds drop out.
 * Tapping a line asks the view model for a matching line, may show a reward video first, records
 * the line and opens the realtime screen.
 */
package com.tellenix.mobiletravel.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.amap.api.services.busline.BusLineItem
import com.amap.api.services.busline.BusStationQuery
import com.amap.api.services.busline.BusStationResult
import com.amap.api.services.busline.BusStationSearch
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.cssq.base.base.BaseLazyFragment
import com.cssq.base.config.ProjectConfig
import com.cssq.base.util.LoadingUtils
import com.cssq.base.util.ToastUtil
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.databinding.FragmentHomeBinding
import com.tellenix.mobiletravel.repository.bean.CityBean
import com.tellenix.mobiletravel.ui.home.activity.SearchActivity
import com.tellenix.mobiletravel.ui.home.activity.SelectCityActivity
import com.tellenix.mobiletravel.ui.home.adapter.HomeStationAdapter
import com.tellenix.mobiletravel.ui.home.viewmodel.HomeFragmentViewModel
import com.tellenix.mobiletravel.ui.realtime.RealtimeBusLineActivity
import unnamed.BusTextFormatter
import unnamed.LocationHelper
import unnamed.MultiItemBean
import unnamed.NetworkChecker
import unnamed.CityStore
import unnamed.StationBean
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.hide
import unnamed.show

/**
 * 首页
 */
class HomeFragment : BaseLazyFragment<HomeFragmentViewModel, FragmentHomeBinding>(),
    PoiSearchV2.OnPoiSearchListener, LocationHelper.LocationCallback {

    // 分页参数
    private var pageNum = 1
    /**
     * The POI page size; onStationsLoaded also uses it to decide whether more pages remain.
     */
    private var pageSize = 5

    // 数据管理
    private val originBeans = arrayListOf<StationBean>()
    /**
     * Rebuilt from originBeans once a round completes, as a null-payload item of type 2 before
     * each station item of type 1.
     */
    private val listItems = arrayListOf<MultiItemBean>()

    // POI搜索结果计数
    private var totalPoiCount = 0
    /**
     * Counts the station callbacks of the current round; the list is built only when it reaches
     * totalPoiCount, e.g. 5 POIs give 5 station searches and the fifth answer builds the list.
     */
    private var completedRequests = 0
    // Bumped by each search round; the answers of an earlier round are dropped.
    private var round = 0

    // Adapter
    private lateinit var listAdapter: HomeStationAdapter

    // 使用AndroidX的ActivityResult API
    private val cityPickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onCityResult(result)
    }

    /**
     * listAdapter has to be created before setupListeners runs, because setupListeners calls
     * setCallback on the lateinit adapter.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).transparentStatusBar()
            .statusBarDarkFont(true)
            .statusBarView(mDataBinding.vStatusBar)
            .init()
        // SmartRefreshLayout 配置
        mDataBinding.refreshHome.setEnableRefresh(true)
        mDataBinding.refreshHome.setEnableLoadMore(true)

        // ✅ 设置刷新监听器
        mDataBinding.refreshHome.setOnRefreshListener { layout -> onRefresh(layout) }
        mDataBinding.refreshHome.setOnLoadMoreListener { layout -> onLoadMore(layout) }

        // RecyclerView 配置
        val layoutManager = LinearLayoutManager(requireContext()).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        mDataBinding.rvStation.layoutManager = layoutManager

        listAdapter = HomeStationAdapter(requireActivity(), mViewModel)
        mDataBinding.rvStation.adapter = listAdapter
        listAdapter.initAdSlots()

        // 设置城市
        updateCityDisplay()

        // 设置点击监听器
        setupListeners()
    }

    /**
     * 下拉刷新 只需要查询站点
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        // Page 1 makes onStationsLoaded replace the adapter contents instead of appending to them.
        pageNum = 1
        originBeans.clear()
        searchPois()
    }

    /**
     * 上拉加载 只需要查询站点
     */
    private fun onLoadMore(refreshLayout: RefreshLayout) {
        // A later page makes onStationsLoaded append its rows with addData.
        pageNum++
        searchPois()
    }

    override fun loadData() {
        // The search starts at once with the stored city; a location fix later calls searchPois
        // again, which bumps round so the first search's late answers are ignored.
        if (NetworkChecker.isOnline()) startLocating()
        searchPois()
    }

    override fun initDataObserver() {

    }

    override fun onSuccess(
        latitude: Double,
        longitude: Double,
        cityName: String,
        poiName: String,
        cityCode: String
    ) {
        // The reported values are not used here; the new search reads LocationHelper's city code
        // and last point to decide on a search bound.
        searchPois()
    }

    override fun onPoiSearched(result: PoiResultV2?, code: Int) {
        // Only the success code brings places. Any other code ends the refresh and load-more states.
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            if (result?.query != null && result.pois.isNotEmpty()) {
                // This is the number of POIs on this page, at most pageSize, and each one gets one
                // station search; the refresh states are finished later in onStationsLoaded.
                totalPoiCount = result.pois.size
                result.pois.forEach { poi ->
                    searchBusStations(poi.title)
                }
            }else{
                // No POIs means ending the refresh and load-more states here, since no station
                // callback will arrive. Page 1 drops the previous city's rows.
                if (pageNum == 1) listAdapter.setList(null)
                mDataBinding.refreshHome.finishRefresh()
                mDataBinding.refreshHome.finishLoadMore()
                updateEmptyView()
            }
        } else {
            mDataBinding.refreshHome.finishRefresh()
            mDataBinding.refreshHome.finishLoadMore()
            updateEmptyView()
        }
    }

    override fun onPoiItemSearched(item: PoiItemV2?, code: Int) {

    }

    override fun onFailure(code: Int, errorInfo: String) {

    }

    /**
     * The check counts all adapter items, including the type-2 rows.
     */
    private fun updateEmptyView() {
        if (listAdapter.itemCount > 0) {
            mDataBinding.tvHomeEmpty.hide()
            mDataBinding.refreshHome.show()
        } else {
            mDataBinding.tvHomeEmpty.show()
            mDataBinding.refreshHome.hide()
        }

    }

    private fun searchBusStations(keyword: String) {
        // Uses the same fallback city code as searchPois when none is stored.
        val city = CityStore.cityCode().ifEmpty { "010" }
        val query = BusStationQuery(keyword, city)


        // Only the first page of up to 20 stations is fetched for each POI.
        query.setPageSize(20)
        query.setPageNumber(0)

        val search = BusStationSearch(requireContext(), query)
        // Captures the round when the search is sent, so answers arriving after a newer round has
        // started never touch the counters.
        val searchRound = round
        search.setOnBusStationSearchListener { result, code ->
            if (searchRound == round) onBusStationSearched(result, code)
        }
        search.setQuery(query)
        search.searchBusStationAsyn()
    }

    private fun onBusStationSearched(result: BusStationResult?, code: Int) {
        if (code == AMapException.CODE_AMAP_SUCCESS) {
            // A successful answer with no stations still reports an empty list, so the round's
            // counter can still reach totalPoiCount.
            if (result != null && result.pageCount > 0 && result.busStations != null && result.busStations.size > 0) {
                val data = arrayListOf<StationBean>()
                result.busStations.forEach { station ->
                    if (station.busLineItems.isEmpty()) return@forEach
                    val busLineItems =  arrayListOf<BusLineItem>()
                    station.busLineItems.forEach {
                        val busLineName = it.busLineName
                        if (busLineName.contains("停运")) return@forEach
                        if (it.terminalStation.isNotEmpty() && it.originatingStation.isNotEmpty() ) {
                            busLineItems.add(it)
                        }
                    }
                    if (busLineItems.isEmpty()) return@forEach
                    // The kept lines were copied into busLineItems first, so StationBean receives
                    // the filtered list even though the station's own list is emptied.
                    station.busLineItems.clear()
                    data.add(StationBean(station.busStationName, "", false, station.latLonPoint,busLineItems))
                }
                onStationsLoaded(data)
            }else {
                onStationsLoaded(arrayListOf())
            }
        } else { // 搜索失败
            // A failure also counts as a completed request; if it is the last one,
            // onStationsLoaded builds the list from the answers that did arrive.
            onStationsLoaded(arrayListOf())
            mDataBinding.refreshHome.finishRefresh()
            mDataBinding.refreshHome.finishLoadMore()
            updateEmptyView()
        }
    }

    /**
     * 站点信息加载成功压入内存
     */
    private fun onStationsLoaded(beans: List<StationBean>) {
        completedRequests++
        originBeans.addAll(beans)

        // 检查是否所有POI请求都已完成
        if (completedRequests == totalPoiCount) {
            mDataBinding.refreshHome.finishRefresh()
            mDataBinding.refreshHome.finishLoadMore()
            // All stations of the round are rebuilt together, e.g. 3 stations give 6 items: a
            // type-2 and a type-1 item for each.
            listItems.clear()
            // 创建UI数据
            for (bean in originBeans) {
                listItems.add(MultiItemBean(null, 2))
                listItems.add(MultiItemBean(bean, 1))
            }
            // 更新列表
            if (pageNum == 1) {
                listAdapter.setList(listItems)
            }else{
                listAdapter.addData(listItems)
            }
            // 按本页POI数量设置加载更多状态
            mDataBinding.refreshHome.setNoMoreData(totalPoiCount < pageSize)
            updateEmptyView()
        }
    }

    private fun updateCityDisplay() {
        // The city label comes from the stored JSON parsed into CityBean, or a fixed default when
        // nothing is stored.
        val cityJson = CityStore.cityJson()
        if (cityJson.isNotEmpty()) {
            val cityBean = Gson().fromJson(cityJson, CityBean::class.java)
            mDataBinding.tvCity.text = cityBean.city
        } else{
            mDataBinding.tvCity.text = "北京"
        }
    }

    private fun setupListeners() {
        listAdapter.setCallback(object: HomeStationAdapter.OnStationClickListener{
            override fun onStationClick(
                item: BusLineItem,
                station: String
            ) {
                LoadingUtils.showLoadingDialog(requireContext(), "数据加载中...")
                    // The formatted line name is cut at its first 路, e.g. "12路(东站-西站)" becomes
                    // "12", and this short name is what fetchBusLines receives.
                    var busStationName:String = BusTextFormatter.format(item.busLineName)
                    val index = busStationName.indexOf("路");
                    if (index != -1) {
                        busStationName = busStationName.substring(0, index);
                    }
                val cityJson = CityStore.cityJson()
                // This falls back when no city is stored or cityid is null; it has to be numeric
                // text, since toInt is called on it below.
                var cityCode = "73"
                if(cityJson.isNotEmpty()){
                    val cityBean = Gson().fromJson(cityJson, CityBean::class.java)
                    cityCode = cityBean.cityid ?: "73"
                }
                mViewModel.fetchBusLines(cityCode.toInt(),busStationName) { lines ->
                    val busLineBean = lines.firstOrNull { busLineBean ->
                        val busName = busLineBean.bus_staname
                        // The first line, in the returned order, whose non-empty bus_staname
                        // occurs inside the short name wins, e.g. for "12" both "12" and "2" would
                        // match.
                        !busName.isNullOrEmpty() && busStationName.contains(busName)
                    }
                    if (busLineBean != null) {
                        // Stores the numeric city code on the chosen line before it is saved and
                        // passed to the realtime screen.
                        busLineBean.cityCode = cityCode.toInt()
                        LoadingUtils.closeDialog()
                        // When the ad icon is enabled, the line is saved and the screen opened
                        // only inside the reward callback; otherwise that happens at once.
                        if (ProjectConfig.getConfig().isShowAdIcon) {
                            startRewardVideoAD(onReward = {
                                mViewModel.insert(busLineBean, cityCode.toInt()) {
                                    val intent = Intent(requireContext(), RealtimeBusLineActivity::class.java)
                                    intent.putExtra("ARGUMENT_BUS_LINE", busLineBean)
                                    intent.putExtra("ARGUMENT_CURRENT_STATION", station)
                                    startActivity(intent)
                                }
                            })
                        }else{
                            mViewModel.insert(busLineBean, cityCode.toInt()) {
                                val intent = Intent(requireContext(), RealtimeBusLineActivity::class.java)
                                intent.putExtra("ARGUMENT_BUS_LINE", busLineBean)
                                intent.putExtra("ARGUMENT_CURRENT_STATION", station)
                                startActivity(intent)
                            }
                        }

                    }else {
                        // With no match the loading dialog is closed and a toast is shown instead.
                        LoadingUtils.closeDialog()
                        ToastUtil.showShort(requireContext().resources.getString(R.string.cannot_find_line))
                    }
                }
            }
        })

        // 其他点击事件
        mDataBinding.layoutCity.setOnClickListener { onSelectCityClick(it) }
        mDataBinding.tvSearchHome.setOnClickListener { onSearchClick(it) }
        mDataBinding.layoutSearchArea.setOnClickListener { onSearchAreaClick(it) }
    }

    private fun onSelectCityClick(view: View) {
        val intent = Intent(requireContext(), SelectCityActivity::class.java)
        // The picker's answer comes back through cityPickerLauncher to onCityResult.
        cityPickerLauncher.launch(intent)
    }

    private fun onSearchClick(view: View) {
        val intent = Intent(requireContext(), SearchActivity::class.java)
        startActivity(intent)
    }

    private fun onSearchAreaClick(view: View) {
        val intent = Intent(requireContext(), SearchActivity::class.java)
        startActivity(intent)
    }

    private fun onCityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // The new city is read back from CityStore, not from the result intent; if nothing is
            // stored, neither the label nor the list changes.
            val cityJson = CityStore.cityJson()
            if (cityJson.isNotEmpty()) {
                val cityBean = Gson().fromJson(cityJson, CityBean::class.java)
                mDataBinding.tvCity.text = cityBean.city
                pageNum = 1
                originBeans.clear()
                searchPois()
            }
        }
    }

    private fun startLocating() {
        // Registers this fragment as the callback, so a fix leads to onSuccess and a new search,
        // while onFailure does nothing.
        LocationHelper.getInstance().initLocation(requireContext(), this,true)
        LocationHelper.getInstance().locate()
    }

    /**
     * 查询附近的公交站点POI, 再逐个查询站点的公交线路
     */
    private fun searchPois() {
        // Resets the callback counter and stations for the new round. totalPoiCount is set only
        // when the POI result arrives.
        completedRequests = 0
        originBeans.clear()
        // Starts a new round; only this round's POI answer and station answers are handled.
        val searchRound = ++round
        val city = CityStore.cityCode().ifEmpty { "010" }
        val keyword = ""
        val type = "150700"
        val query = PoiSearchV2.Query(keyword, type, city).apply {
            // this@HomeFragment refers to the fragment's fields rather than to the Query's own
            // setters inside apply.
            setPageSize(this@HomeFragment.pageSize) // 设置每页最多返回多少条poi item
            setPageNum(this@HomeFragment.pageNum) // 设置查询页码
            isDistanceSort = true
        }

        val poiSearch = PoiSearchV2(requireContext(), query)
        // A radius-10000 bound around the last fix is set only when the stored city matches the
        // located city and the device is online; otherwise the whole city is searched.
        if (city == LocationHelper.getInstance().cityCode && NetworkChecker.isOnline()) {
            poiSearch.bound = PoiSearchV2.SearchBound(LocationHelper.getInstance().lastLatLonPoint, 10000, true)
        }
        // Delegation to the fragment forwards onPoiItemSearched to its empty method, while
        // onPoiSearched is wrapped to filter out stale rounds.
        poiSearch.setOnPoiSearchListener(object : PoiSearchV2.OnPoiSearchListener by this {
            override fun onPoiSearched(result: PoiResultV2?, code: Int) {
                if (searchRound == round) this@HomeFragment.onPoiSearched(result, code)
            }
        })
        poiSearch.searchPOIAsyn()

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_home
    }

    override fun lazyLoadData() {

    }

}
