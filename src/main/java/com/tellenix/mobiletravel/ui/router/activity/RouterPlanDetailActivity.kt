/*
 * Shows one public-transit plan from a route search on a map, with a swipeable header of
 * alternative plans and a sliding list of steps. initView reads the search result, the index of
 * the plan to show first and the destination label from the intent, and sets up the map. loadData
 * hands all plans to the header, and the header's page-selection callback stores the chosen
 * BusPath and rebuilds both the step list and the map overlay in refreshRoute. The overlay is
 * refitted after a delay on the first draw, at once on later draws, and again when the map reports
 * it has loaded. The MapView is driven through the activity's lifecycle callbacks.
 */
package com.tellenix.mobiletravel.ui.router.activity

import android.os.Bundle
import android.view.View
import com.amap.api.maps.AMap
import com.amap.api.maps.MapView
import com.amap.api.services.route.BusPath
import com.amap.api.services.route.BusRouteResult
import com.cssq.base.base.BaseViewModel
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.base.BusinessBaseActivity
import com.tellenix.mobiletravel.databinding.ActivityRouterPlanDetailBinding
import com.tellenix.mobiletravel.ui.router.widget.RouterDetailHeaderLayout
import unnamed.BusRouteOverlay
import unnamed.BusTextFormatter
import unnamed.RouterPlanItem

class RouterPlanDetailActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityRouterPlanDetailBinding>(),
    AMap.OnMapLoadedListener {

    /**
     * Plan currently drawn; it stays null until the header reports a page, and in that case
     * refreshRoute lists only the start and end rows and passes a null path to the overlay.
     */
    private var selectedPath: BusPath? = null

    /**
     * Index of the plan the header should show first; it defaults to 0 when the extra is missing.
     */
    private var linePosition = 0
    private var routeResult: BusRouteResult? = null
    private var destination: String? = null
    private val stepItems = ArrayList<RouterPlanItem>()

    private var routeOverlay: BusRouteOverlay? = null
    private var aMap: AMap? = null
    /**
     * Stays true until the first refreshRoute, which flips it and postpones fitting the overlay.
     */
    private var firstLoad = true

    override fun getLayoutId(): Int = R.layout.activity_router_plan_detail

    override fun initView(savedInstanceState: Bundle?) {
        linePosition = intent.getIntExtra("ARGUMENT_BUS_LINE_POSITION", 0)
        routeResult = intent.getParcelableExtra("ARGUMENT_BUS_RESULT")
        destination = intent.getStringExtra("ARGUMENT_DESTINATION")

        // The MapView must receive onCreate with the saved state before its map object is read on
        // the next line.
        mDataBinding.mapView.onCreate(savedInstanceState)
        aMap = mDataBinding.mapView.map
        hideMapZoomControls(mDataBinding.mapView)
        mDataBinding.TitleBar.tvTitle.text = "线路"
        mDataBinding.TitleBar.ivBack.setOnClickListener {
            finish()
        }
        mDataBinding.slideLayout.bindRecyclerView(mDataBinding.busStepLayout.recyclerView)

        initListener()
    }

    override fun initDataObserver() {
    }

    override fun loadData() {
        // The map's terrain approval number is read at load time and shown in the header together
        // with fixed text.
        mDataBinding.headerLayout.mapNumber = "高德软件有限公司-" + mDataBinding.mapView.map.terrainApprovalNumber + "-甲测资质11111093"
        // A missing result or path list becomes an empty list, so the header always receives a
        // non-null list.
        mDataBinding.headerLayout.showBusPaths(routeResult?.paths?:ArrayList(), linePosition)
    }

    private fun initListener() {
        // Registers onMapLoaded so the overlay is refitted once the map is ready.
        aMap?.setOnMapLoadedListener(this)

        mDataBinding.headerLayout.listener = object : RouterDetailHeaderLayout.PageSelectListener {

            override fun onPageSelected(position: Int) {
                if (routeResult != null && routeResult?.paths != null) {
                    // A position beyond the path list is ignored, which leaves the previous plan
                    // on screen.
                    if (routeResult!!.paths.size > position) {
                        setSelectedPath(routeResult!!.paths[position])
                        reloadRoute()
                    }
                }

            }
        }
    }

    private fun setSelectedPath(path: BusPath) {
        this.selectedPath = path
    }

    private fun hideMapZoomControls(view: MapView) {
        view.map.uiSettings.isZoomControlsEnabled = false
    }

    /**
     * Rebuilds the rows as a start row, then an optional walk row and an optional transit row for
     * each step, then an end row labelled with the destination. A transit row whose formatted line
     * name contains the subway marker counts as subway, and any other as bus. A second ride of the
     * same kind with no walk between them gets an exchange row placed before it. For example, the
     * steps walk, bus, bus, walk, subway give start, walk, bus, exchange, bus, walk, subway, end.
     */
    private fun refreshRoute() {
        val start = RouterPlanItem(null)
        start.isStart = true
        // Clearing after the start row is created keeps the list from growing across page
        // switches.
        stepItems.clear()
        stepItems.add(start)
        selectedPath?.let { path ->
            var busDone = false
            var subwayDone = false
            path.steps.forEachIndexed { _, step ->
                // A walking segment resets the transfer tracking
                if (step.walk != null && step.walk.distance > 0) {
                    val walkItem = RouterPlanItem(step)
                    walkItem.isWalk = true
                    stepItems.add(walkItem)
                    busDone = false
                    subwayDone = false
                }

                // Only the first line of the step decides bus or subway, judged on the text
                // BusTextFormatter.format returns.
                if (step.busLines.isNotEmpty()) {
                    if (BusTextFormatter.format(step.busLines[0].busLineName)
                            .contains("地铁", false)
                    ) {
                        if (subwayDone) {
                            val exchangeItem = RouterPlanItem(step)
                            exchangeItem.isExchange = true
                            stepItems.add(exchangeItem)
                        }
                        subwayDone = true
                    } else {
                        if (busDone) {
                            val exchangeItem = RouterPlanItem(step)
                            exchangeItem.isExchange = true
                            stepItems.add(exchangeItem)
                        }
                        busDone = true
                    }
                    val item = RouterPlanItem(step)
                    stepItems.add(item)
                    item.isBusLine = true
                }
            }
        }
        val end = RouterPlanItem(null)
        end.isEnd = true
        end.text = destination
        stepItems.add(end)

        mDataBinding.busStepLayout.setBusStepData(stepItems)

        // Clearing the map removes the previous plan's overlay before the new one is added.
        aMap?.clear()
        routeOverlay = BusRouteOverlay(this, aMap, selectedPath, routeResult?.startPos, routeResult?.targetPos)
        routeOverlay?.addToMap()
        if (firstLoad) {
            firstLoad = !firstLoad

            // On the first draw the fit is postponed 800 ms on mHandler; later plan switches refit
            // at once.
            mHandler.postDelayed({
                routeOverlay?.updateOverlay()
                routeOverlay?.zoomToSpan()
            }, 800)
        } else {
            routeOverlay?.updateOverlay()
            routeOverlay?.zoomToSpan()
        }

    }

    private fun reloadRoute() {
        refreshRoute()
    }

    override fun statusBarView(): View {
        return mDataBinding.TitleBar.vStatusBar
    }

    /**
     * Refits whatever overlay exists when the map finishes loading, and does nothing if no plan
     * has been drawn yet.
     */
    override fun onMapLoaded() {
        routeOverlay?.updateOverlay()
        routeOverlay?.zoomToSpan()
    }

    override fun onResume() {
        super.onResume()
        //在activity执行onResume时必须调用mMapView. onResume ()，重新绘制加载地图
        mDataBinding.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        //在activity执行onPause时必须调用mMapView. onPause ()，暂停地图的绘制
        mDataBinding.mapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        //在activity执行onDestroy时必须调用mMapView.onDestroy()，销毁地图
        mDataBinding.mapView.onDestroy()
    }
}
