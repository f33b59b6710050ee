/*
 * Shows one bus station taken from the launching intent: its name, its distance from the last
 * known user location, a map centred on it with a marker, and a two-column grid of the lines that
 * serve it. Tapping a line cuts its name down, resolves a city id from the stored city JSON and
 * asks the view model for matching lines. On a match the line is recorded and the realtime line
 * screen opens, behind a reward video when the config flag is set. The map view's lifecycle is
 * driven from initView, onResume, onPause and onDestroy.
 */
package com.tellenix.mobiletravel.ui.home.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.MapView
import com.amap.api.maps.model.LatLng
import com.amap.api.services.busline.BusLineItem
import com.cssq.base.config.ProjectConfig
import com.cssq.base.util.LoadingUtils
import com.cssq.base.util.ToastUtil
import com.google.gson.Gson
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.base.BusinessBaseActivity
import com.tellenix.mobiletravel.databinding.ActivityStationBuslineDetailBinding
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.repository.bean.CityBean
import com.tellenix.mobiletravel.ui.home.adapter.StationBusLineDetailAdapter
import com.tellenix.mobiletravel.ui.home.viewmodel.SearchActivityViewModel
import com.tellenix.mobiletravel.ui.realtime.RealtimeBusLineActivity
import com.tellenix.mobiletravel.ui.router.activity.RouterPlanActivity
import unnamed.BusTextFormatter
import unnamed.CityStore
import unnamed.DistanceFormatter
import unnamed.LocationHelper
import unnamed.RouteDestination
import unnamed.StationBean
import unnamed.hide
import unnamed.show

class StationBusLineDetailActivity : BusinessBaseActivity<SearchActivityViewModel, ActivityStationBuslineDetailBinding>() {

    companion object

    /**
     * Stays null when the intent has no station extra; every station-dependent step below is then
     * skipped.
     */
    private var station: StationBean? = null

    /**
     * Assigned in initView before initListener runs, so initListener must keep being called after
     * the adapter is created.
     */
    private lateinit var busLineAdapter: StationBusLineDetailAdapter

    override fun getLayoutId(): Int = R.layout.activity_station_busline_detail

    override fun initView(savedInstanceState: Bundle?) {
        station = intent.getParcelableExtra("ARGUMENT_STATION_BEAN")

        // The MapView gets onCreate with the saved state before its map is read for the approval
        // number and the marker further down.
        mDataBinding.mapView.onCreate(savedInstanceState)
        mDataBinding.mapView.disableZoomControls()

        // 导航栏
        mDataBinding.TitleBar.tvTitle.text = "线路"
        mDataBinding.TitleBar.ivBack.setOnClickListener { onBackClick() }

        // 线路列表
        mDataBinding.lineList.layoutManager = GridLayoutManager(requireContext(), 2)
        busLineAdapter = StationBusLineDetailAdapter()
        mDataBinding.lineList.adapter = busLineAdapter

        // 站点
        station?.let { station ->
            mDataBinding.tvStationName.text = station.name
            val latLng = LocationHelper.getInstance().lastLatLng
            // With no location fix yet, the distance label is hidden instead of showing a
            // misleading value.
            if (latLng == null) {
                mDataBinding.tvDistance.hide()
            } else {
                mDataBinding.tvDistance.show()
                // A station without a point is measured as latitude 0.0, longitude 0.0.
                val stationLatLng = LatLng(station.point?.latitude ?: 0.0, station.point?.longitude ?: 0.0)
                mDataBinding.tvDistance.text = "距你" + DistanceFormatter.format(latLng, stationLatLng)
            }

            // 线路
            busLineAdapter.setList(station.busLines)
        }

        mDataBinding.tvNumber.text = "高德软件有限公司-${mDataBinding.mapView.map.terrainApprovalNumber}-甲测资字11111093"
        // Runs after mapView.onCreate so the map is ready to move and take the marker.
        showStationMarker()

        initListener()
    }

    private fun initListener() {
        mDataBinding.imageRoute.setOnClickListener { onRouteClick() }
        busLineAdapter.setCallback(object : StationBusLineDetailAdapter.OnLineClickListener {

            override fun onLineClick(item: BusLineItem) {
                LoadingUtils.showLoadingDialog(requireContext(), "数据加载中...")
                // The formatted name is cut at the first "路", so "12路" searches as "12"; a name
                // without it is searched whole.
                var name = BusTextFormatter.format(item.busLineName)
                val index = name.indexOf("路")
                if (index != -1) {
                    name = name.substring(0, index)
                }
                // Fall back to city 73 when no city is stored or it has no id
                val cityJson = CityStore.cityJson()
                var cityId = 73
                // The stored JSON is parsed only when non-empty; otherwise the id stays at the
                // default.
                if (cityJson.length > 0) {
                    cityId = Gson().fromJson(cityJson, CityBean::class.java).cityid?.toInt() ?: 73
                }
                mViewModel.fetchBusLines(cityId, name) { busLines ->
                    if (busLines.isNotEmpty()) {
                        var busLine: BusLineBean? = null
                        // Takes the first returned line whose bus_staname is non-empty and
                        // contained in the search name; with name "12", a line named "1" listed
                        // before "12" would also match, so list order decides.
                        for (line in busLines) {
                            if (!line.bus_staname.isNullOrEmpty() && name.contains(line.bus_staname)) {
                                busLine = line
                                break
                            }
                        }
                        busLine?.let {
                            // The loading dialog is closed before the ad or the insert starts, on
                            // every branch.
                            LoadingUtils.closeDialog()
                            if (ProjectConfig.config.isShowAdIcon) {
                                // Recording and navigation run only inside onReward, so no screen
                                // opens unless the reward callback fires.
                                startRewardVideoAD(onReward = {
                                    mViewModel.insert(it, cityId) {
                                        val intent = Intent(requireContext(), RealtimeBusLineActivity::class.java)
                                        intent.putExtra("ARGUMENT_BUS_LINE", it)
                                        intent.putExtra("ARGUMENT_CURRENT_STATION", station?.name)
                                        startActivity(intent)
                                    }
                                })
                            } else {
                                mViewModel.insert(it, cityId) {
                                    val intent = Intent(requireContext(), RealtimeBusLineActivity::class.java)
                                    intent.putExtra("ARGUMENT_BUS_LINE", it)
                                    intent.putExtra("ARGUMENT_CURRENT_STATION", station?.name)
                                    startActivity(intent)
                                }
                            }
                        } ?: run {
                            LoadingUtils.closeDialog()
                            ToastUtil.showShort(requireContext().resources.getString(R.string.cannot_find_line))
                        }
                    } else {
                        LoadingUtils.closeDialog()
                        ToastUtil.showShort(requireContext().resources.getString(R.string.cannot_find_line))
                    }
                }
            }
        })
    }

    private fun onBackClick() {
        finish()
    }

    private fun showStationMarker() {
        station?.let {
            val latLng = LatLng(it.point?.latitude ?: 0.0, it.point?.longitude ?: 0.0)
            // changeLatLng recentres without changing the zoom level.
            mDataBinding.mapView.map.moveCamera(CameraUpdateFactory.changeLatLng(latLng))
            DistanceFormatter.addMarker(requireContext(), mDataBinding.mapView, latLng, "", R.drawable.icon_station_mark)
        }
    }

    private fun MapView.disableZoomControls() {
        map.uiSettings.isZoomControlsEnabled = false
    }

    private fun onRouteClick() {
        station?.let {
            // Uses the same 0.0 fallback as the marker, so the route destination matches the point
            // shown on the map.
            val latLng = LatLng(it.point?.latitude ?: 0.0, it.point?.longitude ?: 0.0)
            val intent = Intent(this, RouterPlanActivity::class.java)
            intent.putExtra("ARGUMENT_DESTINATION", RouteDestination(it.name, latLng))
            startActivity(intent)
        }
    }

    override fun initDataObserver() {}

    override fun enterLoadInterstitialAd(): Boolean = true

    override fun statusBarView(): View = mDataBinding.TitleBar.vStatusBar

    /**
     * Each lifecycle override forwards to the MapView after calling super.
     */
    override fun onDestroy() {
        super.onDestroy()
        mDataBinding.mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        mDataBinding.mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mDataBinding.mapView.onResume()
    }
}
