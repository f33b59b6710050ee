/*
 * Runs a keyword search for the stored city in three independent parts and shows each part as its
 * callback returns. The parts are the view model's bus-line fetch, an AMap bus-station search and
 * an AMap place search, each capped at PREVIEW_SIZE rows. search also moves the word to the front
 * of a history list kept as a JSON array in SharedPreferences, and the history view returns
 * whenever the field is emptied. Row taps save and open a realtime line, open a station's line
 * detail, or start route planning after a permission check. The "more" links pass the last keyword
 * to their own screens.
 */
package com.tellenix.mobiletravel.ui.home.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.maps.model.LatLng
import com.amap.api.services.busline.BusStationQuery
import com.amap.api.services.busline.BusStationSearch
import com.amap.api.services.core.AMapException
import com.amap.api.services.core.PoiItemV2
import com.amap.api.services.poisearch.PoiResultV2
import com.amap.api.services.poisearch.PoiSearchV2
import com.cssq.base.util.ToastUtil
import com.google.gson.Gson
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.base.BusinessBaseActivity
import com.tellenix.mobiletravel.databinding.ActivitySearchBinding
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.repository.bean.CityBean
import com.tellenix.mobiletravel.ui.home.adapter.SearchBusLineAdapter
import com.tellenix.mobiletravel.ui.home.adapter.SearchDestinationAdapter
import com.tellenix.mobiletravel.ui.home.adapter.SearchHistoryAdapter
import com.tellenix.mobiletravel.ui.home.adapter.SearchStationAdapter
import com.tellenix.mobiletravel.ui.home.viewmodel.SearchActivityViewModel
import com.tellenix.mobiletravel.ui.realtime.RealtimeBusLineActivity
import com.tellenix.mobiletravel.ui.router.activity.RouterPlanActivity
import unnamed.CityStore
import unnamed.PermissionHelper
import unnamed.RouteDestination
import unnamed.StationBean
import unnamed.gone
import unnamed.show

/**
 * Searches a keyword in the chosen city: the first few lines (bus service), stations (bus station
 * search) and destinations (place search), each opening its "more" screen; keeps a search history.
 */
class SearchActivity : BusinessBaseActivity<SearchActivityViewModel, ActivitySearchBinding>() {

    companion object {
        /**
         * Extra key under which openMore passes the last searched keyword.
         */
        private const val ARGUMENT_KEYWORD = "ARGUMENT_KEYWORD"
        /**
         * Caps each result area: the line list is cut to this many rows, and both AMap queries
         * request a single page of this size.
         */
        private const val PREVIEW_SIZE = 3
    }

    private val historyAdapter = SearchHistoryAdapter()
    private val lineAdapter = SearchBusLineAdapter()
    /**
     * Created in initView because its constructor takes this activity; it must exist before any
     * callback calls setList on it.
     */
    private lateinit var stationAdapter: SearchStationAdapter
    private val destinationAdapter = SearchDestinationAdapter()
    /**
     * Last word accepted by search; it stays empty until the first non-empty search runs.
     */
    private var keyword = ""

    /**
     * Read afresh on each access. The "keywords" entry holds the history as a JSON string array,
     * newest first.
     */
    private val historyPrefs get() = getSharedPreferences("search_history", Context.MODE_PRIVATE)

    override fun getLayoutId(): Int = R.layout.activity_search

    override fun statusBarView(): View = mDataBinding.TitleBar.vStatusBar

    override fun initView(savedInstanceState: Bundle?) {
        stationAdapter = SearchStationAdapter(this)
        mDataBinding.run {
            TitleBar.tvTitle.text = "搜索"
            TitleBar.ivBack.setOnClickListener { finish() }
            // Each list gets its own vertical LinearLayoutManager, because a layout manager can
            // serve only one RecyclerView.
            listOf(historyList to historyAdapter, lineResultList to lineAdapter, stationList to stationAdapter,
                destinationList to destinationAdapter).forEach { (list, listAdapter) ->
                list.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
                list.adapter = listAdapter
            }
            // The trimmed text goes to search, which rejects an empty string with a toast.
            tvSearch.setOnClickListener { search(editKeyword.text?.toString()?.trim().orEmpty()) }
            // Returns true only for the search action and only when the click ran, so other editor
            // actions keep their default handling.
            editKeyword.setOnEditorActionListener { _, actionId, _ -> actionId == EditorInfo.IME_ACTION_SEARCH && tvSearch.performClick() }
            // Emptying the field brings back the history view and hides the results and the empty
            // view.
            editKeyword.doAfterTextChanged { if (it.isNullOrEmpty()) showHistory() }
            // Saving an empty list writes "[]" and empties the adapter at once.
            imageClear.setOnClickListener { saveHistory(emptyList()) }
            tvLineMore.setOnClickListener { openMore(SearchBusLineMoreActivity::class.java) }
            tvStationMore.setOnClickListener { openMore(SearchStationMoreActivity::class.java) }
            tvDestinationMore.setOnClickListener { openMore(SearchDestinationMoreActivity::class.java) }
        }
        historyAdapter.setOnItemClickListener { _, _, position ->
            val word = historyAdapter.data[position]
            // Setting the text fires doAfterTextChanged, but the text is non-empty, so the history
            // view is not reopened before search runs.
            mDataBinding.editKeyword.setText(word)
            search(word)
        }
        lineAdapter.setCallback(object : SearchBusLineAdapter.OnBusLineClickListener {
            override fun onBusLineClick(busLine: BusLineBean) {
                // cityCode is set on the bean first so the parcelled extra carries the city; the
                // realtime screen opens from the insert callback.
                busLine.cityCode = cityId()
                mViewModel.insert(busLine, cityId()) {
                    startActivity(Intent(requireContext(), RealtimeBusLineActivity::class.java).putExtra("ARGUMENT_BUS_LINE", busLine))
                }
            }
        })
        stationAdapter.setCallback(object : SearchStationAdapter.OnStationClickListener {
            override fun onStationClick(station: StationBean) {
                startActivity(Intent(requireContext(), StationBusLineDetailActivity::class.java).putExtra("ARGUMENT_STATION_BEAN", station))
            }

            override fun onStationDetailClick(station: StationBean) {
                // A station with no point gets 0.0 for both coordinates.
                planRoute(station.name, station.point?.latitude ?: 0.0, station.point?.longitude ?: 0.0)
            }
        })
        destinationAdapter.setCallback(object : SearchDestinationAdapter.OnDestinationClickListener {
            override fun onDestinationClick(destination: PoiItemV2) {
                planRoute(destination.title, destination.latLonPoint.latitude, destination.latLonPoint.longitude)
            }
        })
        showHistory()
    }

    override fun initDataObserver() {
    }

    /**
     * With no stored entry, the default "[]" parses to an empty list.
     */
    private fun history(): List<String> =
        Gson().fromJson(historyPrefs.getString("keywords", "[]"), Array<String>::class.java).toList()

    private fun saveHistory(keywords: List<String>) {
        // The adapter is refreshed from the argument rather than from storage, so it updates even
        // before the apply write lands.
        historyPrefs.edit().putString("keywords", Gson().toJson(keywords)).apply()
        historyAdapter.setList(keywords)
    }

    private fun showHistory() {
        historyAdapter.setList(history())
        mDataBinding.layoutHistory.show()
        mDataBinding.scrollResult.gone()
        mDataBinding.layoutEmpty.gone()
    }

    private fun cityId(): Int {
        val cityJson = CityStore.cityJson()
        // Falls back to 73 when no city JSON is stored or it has no cityid. A cityid that is not
        // an integer string makes toInt throw NumberFormatException.
        return if (cityJson.isEmpty()) 73 else Gson().fromJson(cityJson, CityBean::class.java).cityid?.toInt() ?: 73
    }

    private fun search(word: String) {
        if (word.isEmpty()) {
            ToastUtil.showShort("请输入搜索内容")
            return
        }
        keyword = word
        // Moves the word to the front without duplicating it: history [b, a, c] with word a gives
        // [a, b, c]. The minus operator drops only the first match, which is enough because lists
        // built here hold each word once.
        saveHistory(listOf(word) + (history() - word))
        mDataBinding.layoutHistory.gone()
        mDataBinding.scrollResult.show()
        // All three areas are hidden first, so rows from the previous keyword do not show while
        // the new searches run; each callback then reveals its own area.
        listOf(mDataBinding.layoutLines, mDataBinding.layoutStations, mDataBinding.layoutDestination).forEach { it.gone() }
        // When no city code is stored, both AMap queries use "010".
        val cityCode = CityStore.cityCode().ifEmpty { "010" }

        // Shows the lines area only when the fetch returns rows, and lists at most PREVIEW_SIZE of
        // them.
        mViewModel.fetchBusLines(cityId(), word) { lines ->
            showPart(mDataBinding.layoutLines, lines.isNotEmpty())
            lineAdapter.setList(lines.take(PREVIEW_SIZE))
        }

        val stationQuery = BusStationQuery(word, cityCode).apply { pageSize = PREVIEW_SIZE; pageNumber = 0 }
        BusStationSearch(requireContext(), stationQuery).apply {
            // Any non-success code counts as no stations, which hides the stations area.
            setOnBusStationSearchListener { result, code ->
                val stations = if (code != AMapException.CODE_AMAP_SUCCESS) emptyList() else result?.busStations.orEmpty().mapNotNull { item ->
                    val lines = item.busLineItems.filter {
                        // Keeps a line only if its name lacks the text 停运 and it has both end
                        // stations; mapNotNull then drops any station left with no lines.
                        !it.busLineName.contains("停运") && it.terminalStation.isNotEmpty() && it.originatingStation.isNotEmpty()
                    }
                    if (lines.isEmpty()) null else StationBean(item.busStationName, "", false, item.latLonPoint, lines)
                }
                showPart(mDataBinding.layoutStations, stations.isNotEmpty())
                stationAdapter.setList(stations)
            }
        }.searchBusStationAsyn()

        // Restricts the place search to category 150700 within cityCode and asks for the first
        // page of PREVIEW_SIZE results.
        val placeQuery = PoiSearchV2.Query(word, "150700", cityCode).apply { pageSize = PREVIEW_SIZE; pageNum = 1 }
        PoiSearchV2(requireContext(), placeQuery).apply {
            setOnPoiSearchListener(object : PoiSearchV2.OnPoiSearchListener {
                override fun onPoiSearched(result: PoiResultV2?, code: Int) {
                    // A failed code or a null result gives an empty list, which hides the
                    // destination area.
                    val places = if (code == AMapException.CODE_AMAP_SUCCESS) result?.pois.orEmpty() else emptyList()
                    showPart(mDataBinding.layoutDestination, places.isNotEmpty())
                    destinationAdapter.setList(places)
                }

                // Single-item lookups are never issued here, so this callback does nothing.
                override fun onPoiItemSearched(item: PoiItemV2?, code: Int) {
                }
            })
        }.searchPOIAsyn()
    }

    /** Shows a result area when it has rows; the empty view shows while no area does. */
    private fun showPart(part: View, hasRows: Boolean) {
        if (hasRows) part.show() else part.gone()
        // This runs after each callback, so the empty view can appear while other searches are
        // still pending and hide once one brings rows. For example, an empty line result followed
        // by two stations leaves layoutStations visible and layoutEmpty gone.
        val anyShown = listOf(mDataBinding.layoutLines, mDataBinding.layoutStations, mDataBinding.layoutDestination)
            .any { it.visibility == View.VISIBLE }
        if (anyShown) mDataBinding.layoutEmpty.gone() else mDataBinding.layoutEmpty.show()
    }

    private fun openMore(screen: Class<*>) {
        // Passes the keyword of the last search, not the field's current text.
        startActivity(Intent(requireContext(), screen).putExtra(ARGUMENT_KEYWORD, keyword))
    }

    private fun planRoute(name: String?, latitude: Double, longitude: Double) {
        // The route screen opens only when permission is granted; a denial does nothing here.
        PermissionHelper.requestPermission(requireActivity()) { isGranted, _, _ ->
            if (isGranted) {
                startActivity(Intent(requireContext(), RouterPlanActivity::class.java)
                    .putExtra("ARGUMENT_DESTINATION", RouteDestination(name, LatLng(latitude, longitude))))
            }
        }
    }
}
