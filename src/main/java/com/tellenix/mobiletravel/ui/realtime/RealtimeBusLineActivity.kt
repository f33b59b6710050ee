/*
 * Shows a bus line's realtime state in two realtime views and as a route overlay on a map,
 * refreshing every 30 seconds. initView reads the line and the current station from the intent,
 * sets up the MapView and registers the map-loaded listener. loadData then posts refreshRunnable,
 * which asks the view model for realtime info and queues its own next run. Each realtimeInfo
 * response goes to both views and redraws the overlay, while an empty bus list or an error stops
 * the polling. The MapView gets its lifecycle calls from onResume, onPause and onDestroy.
 */
package com.tellenix.mobiletravel.ui.realtime

import android.os.Bundle
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.cssq.base.base.AdBaseActivity
import com.cssq.base.util.ToastUtil
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.databinding.ActivityRealtimeBuslineBinding
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.repository.bean.BusRealtimeInfoResp
import com.tellenix.mobiletravel.ui.realtime.viewmodel.RealtimeBusLineActivityViewModel
import unnamed.BusRouteOverlay
import unnamed.gone
import unnamed.show

class RealtimeBusLineActivity :
    AdBaseActivity<RealtimeBusLineActivityViewModel, ActivityRealtimeBuslineBinding>(),
    AMap.OnMapLoadedListener {
    override fun getLayoutId() = R.layout.activity_realtime_busline
    override fun statusBarView() = mDataBinding.TitleBar.vStatusBar
    override fun enterLoadInterstitialAd() = true

    private var busLine: BusLineBean? = null
    private var aMap: AMap? = null
    private var busRouteOverlay: BusRouteOverlay? = null


    companion object {}

    override fun initView(savedInstanceState: Bundle?) {
        // If the extra is missing, busLine stays null and requestRealtimeInfo sends no request.
        busLine = intent.getParcelableExtra("ARGUMENT_BUS_LINE")
        val curStation = intent.getStringExtra("ARGUMENT_CURRENT_STATION") ?: ""
        // The MapView gets onCreate before its map is read on the next line.
        mDataBinding.mapView.onCreate(savedInstanceState)
        aMap = mDataBinding.mapView.map
        hideZoomControls(mDataBinding.mapView) //隐藏地图缩放按钮
        mDataBinding.TitleBar.tvTitle.text = "线路"
        mDataBinding.TitleBar.ivBack.setOnClickListener { finish() }
        mDataBinding.realtimeBusLineView.setCurStation(curStation)
        mDataBinding.realtimeBusLineView.setMapNumber(
            "高德软件有限公司-${mDataBinding.mapView.map.terrainApprovalNumber}-甲测资" +
                    "字11111093"
        )
        mDataBinding.realtimeBusStationView.setCurStation(curStation)
        mDataBinding.tvMapNumber.text =
            "高德软件有限公司-${mDataBinding.mapView.map.terrainApprovalNumber}-甲测资字11111093"
        initListener()

    }

    private fun initListener() {
        aMap?.setOnMapLoadedListener(this)
    }

    private fun hideZoomControls(mapView: MapView) {
        mapView.map.uiSettings.isZoomControlsEnabled = false
    }

    private fun showRealtimeInfo(realtimeInfoResp: BusRealtimeInfoResp) {
        mDataBinding.realtimeBusLineView.updateRealtimeInfo(realtimeInfoResp)
        mDataBinding.realtimeBusStationView.updateRealtimeInfo(realtimeInfoResp)
        // Clearing first makes each response redraw the route instead of stacking overlays from
        // earlier polls.
        aMap?.clear()
        // An overlay is built only when the first station has coordinates; otherwise the map stays
        // cleared.
        if (realtimeInfoResp.stations?.getOrNull(0)?.lng_lat?.isNotEmpty() == true) {
            busRouteOverlay = BusRouteOverlay(this, aMap, realtimeInfoResp)
            busRouteOverlay!!.addToMap()
            // Only the first drawn response waits 800 ms before fitting the overlays; later
            // responses refresh at once.
            if (isFirstLoad) {
                isFirstLoad = false
                //首次加载时延迟刷新地图上的覆盖物
                mHandler.postDelayed({
                    refreshMapOverlays()
                }, 800)
            } else
                refreshMapOverlays()
        }
    }

    /**
     * Also runs from onMapLoaded, and does nothing while no overlay has been built yet.
     */
    private fun refreshMapOverlays() {
        busRouteOverlay?.updateOverlay()
        busRouteOverlay?.zoomToSpan()
    }

    private fun requestRealtimeInfo() {
        // Null line fields are sent as 73 for the city code and as empty strings for the rest.
        busLine?.let {
            mViewModel.fetchRealtimeInfo(
                it.cityCode ?: 73,
                it.bus_linestrid ?: "",
                it.bus_linenum ?: "",
                it.bus_staname ?: ""
            )
        }

    }

    override fun onResume() {
        super.onResume()
        //在activity执行onResume时执行mMapView.onResume ()，重新绘制加载地图
        mDataBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        //在activity执行onPause时执行mMapView.onPause ()，暂停地图的绘制
        mDataBinding.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the queued poll keeps requestRealtimeInfo from running after the activity is
        // destroyed.
        mHandler.removeCallbacks(refreshRunnable)
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        mDataBinding.mapView.onDestroy()
    }

    override fun loadData() {
        // The first request runs at once on the handler, and each run then queues the next one
        // 30,000 ms later.
        mHandler.post(refreshRunnable)
    }

    override fun onMapLoaded() {
        refreshMapOverlays()
    }

    private val refreshRunnable = object : Runnable {
        override fun run() {
            // Reposted before the request: an answer that comes back at once can then still remove it.
            mHandler.postDelayed(this, 30_000)
            requestRealtimeInfo()
        }

    }

    override fun initDataObserver() {
        mViewModel.realtimeInfo.observe(this) {
            // Polling stops only for a non-null empty list; a null buses list keeps the 30-second
            // refresh going.
            if (it.buses?.isEmpty() == true) {
                mHandler.removeCallbacks(refreshRunnable)
            }
            showRealtimeInfo(it)
        }
        // On an error polling stops, the slide layout is hidden and the map-number text is shown.
        mViewModel.errorFlag.observe(this) {
            ToastUtil.showShort("缺少该公交线路信息")
            mHandler.removeCallbacks(refreshRunnable)
            mDataBinding.slideLayout.gone()
            mDataBinding.tvMapNumber.show()
        }
    }

    private var isFirstLoad = true
}
