/*
 * Searches map points of interest for a keyword through PoiSearchV2, loading them one page at a
 * time into a list. Pull-to-refresh sets page back to 0 and load-more increments it; both then
 * call searchPois. The asynchronous result listener clears the list on page 0, otherwise appends,
 * pushes the list to the adapter, and sets the no-more-data flag. Tapping a result first requests
 * permissions through PermissionHelper. Only when all of them are granted does RouterPlanActivity
 * open, with the point's title and coordinates.
 */
package com.tellenix.mobiletravel.ui.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.cssq.base.base.BaseViewModel
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.base.BusinessBaseActivity
import com.tellenix.mobiletravel.databinding.ActivitySearchDestinationMoreBinding
import com.tellenix.mobiletravel.ui.home.adapter.SearchDestinationAdapter
import com.tellenix.mobiletravel.ui.router.activity.RouterPlanActivity
import unnamed.PermissionHelper
import unnamed.CityStore
import com.scwang.smart.refresh.layout.api.RefreshLayout
import unnamed.RouteDestination

class SearchDestinationMoreActivity :
    BusinessBaseActivity<BaseViewModel<*>, ActivitySearchDestinationMoreBinding>() {

    companion object {
        private const val ARGUMENT_KEYWORD = "ARGUMENT_KEYWORD"
    }

    /**
     * Holds every page loaded since the last page-0 result; the same list instance is passed to
     * the adapter on each update.
     */
    private var pois: ArrayList<PoiItemV2> = ArrayList()
    private var keyword = ""
    /**
     * Zero-based here and converted to the search's one-based page number when the query is built.
     */
    private var page: Int = 0
    /**
     * Also serves as the threshold for deciding that no more pages exist.
     */
    private var pageSize = 10

    private lateinit var destinationAdapter: SearchDestinationAdapter

    override fun statusBarView(): View = mDataBinding.TitleBar.vStatusBar

    override fun getLayoutId(): Int {
        return R.layout.activity_search_destination_more
    }

    override fun initView(savedInstanceState: Bundle?) {
        keyword = intent.getStringExtra(ARGUMENT_KEYWORD) ?: ""

        mDataBinding.TitleBar.tvTitle.text = "到这去"
        mDataBinding.TitleBar.ivBack.setOnClickListener {
            onBackClicked(it)
        }

        //上拉，下拉
        mDataBinding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setOnRefreshListener {
                onRefresh(it)
            }
            setOnLoadMoreListener {
                onLoadMore(it)
            }
        }

        //列表
        mDataBinding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            destinationAdapter = SearchDestinationAdapter()
            adapter = destinationAdapter
        }
        initListener()
    }

    private fun initListener() {
        destinationAdapter.setCallback(object :SearchDestinationAdapter.OnDestinationClickListener{
            override fun onDestinationClick(item: PoiItemV2) {
                // If any permission is denied, nothing happens and no screen opens.
                PermissionHelper.requestPermission(requireActivity()){ allGranted, grantedList, deniedList ->
                    if(allGranted){
                        val intent = Intent(this@SearchDestinationMoreActivity, RouterPlanActivity::class.java)
                        // The destination is rebuilt as a map LatLng from the item's latLonPoint
                        // latitude and longitude.
                        intent.putExtra("ARGUMENT_DESTINATION", RouteDestination(item.title, LatLng(item.latLonPoint.latitude,item.latLonPoint.longitude)))
                        startActivity(intent)
                    }
                }
            }
        })
    }

    /**
     * Nothing to observe: results arrive through the search listener, not the view model.
     */
    override fun initDataObserver() {
    }

    override fun loadData() {
        // The first load runs with page still 0, so its result replaces the empty list.
        searchPois()
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onRefresh(it: RefreshLayout) {
        // Resetting to 0 makes the listener clear the accumulated list before adding the new first
        // page.
        page = 0
        searchPois()
    }

    private fun onLoadMore(it: RefreshLayout) {
        // Incremented before the request, so with page 1 the query asks for pageNum 2.
        page++
        searchPois()
    }

    private fun searchPois() {
        // An empty cached code falls back to the fixed default below.
        var cityCode = CityStore.cityCode()
        if(cityCode.isEmpty()){
            //无缓存城市编码时默认 010
            cityCode = "010"
        }
        val query =
            PoiSearchV2.Query(keyword, "150700", cityCode)
        query.pageSize = pageSize
        query.pageNum = page + 1 // the place search counts pages from 1
        val poiSearch =
            PoiSearchV2(requireContext(), query)
        poiSearch.setOnPoiSearchListener(object : PoiSearchV2.OnPoiSearchListener {
            override fun onPoiSearched(pd: PoiResultV2?, resultCode: Int) {
                // Both indicators are stopped before the result code is checked, so the spinner
                // ends on failures too.
                mDataBinding.refreshLayout.finishRefresh()
                mDataBinding.refreshLayout.finishLoadMore()
                // On any other code, the list and the no-more-data flag are left as they were.
                if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
                    pd?.let {
                        pd.query?.let {
                            val poiList = pd.pois
                            if (page == 0) {
                                pois.clear()
                            }
                            // If fewer than pageSize items come back, loading stops; e.g. with
                            // pageSize 10 and 7 results, no-more-data becomes true.
                            pois.addAll(poiList)
                            destinationAdapter.setList(pois)
                            //无更多目前
                            mDataBinding.refreshLayout.setNoMoreData(poiList.size < pageSize)
                        } ?: run {
                            // A result without its query is treated as the end of the data.
                            mDataBinding.refreshLayout.setNoMoreData(true)
                        }
                    } ?: run {
                        // A null result is likewise treated as having no more data.
                        mDataBinding.refreshLayout.setNoMoreData(true)
                    }
                }
            }

            override fun onPoiItemSearched(item: PoiItemV2?, resultCode: Int) {

            }
        })
        // Returns at once; all list and refresh-layout updates happen later in onPoiSearched.
        poiSearch.searchPOIAsyn()
    }


}
