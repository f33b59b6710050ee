/*
 * Drives the station detail screen under Robolectric with the test service running and a location
 * fix taken first. It opens StationBusLineDetailActivity with a StationBean holding two lines,
 * then checks the name, the distance text, the two-column line grid and the single map marker. It
 * then taps an unknown line, which shows a toast and starts nothing, and a known one, which opens
 * RealtimeBusLineActivity with the line and this station. Last, the route button opens
 * RouterPlanActivity aimed at the station.
 */
package com.tellenix.mobiletravel.ui.home

import android.content.Intent
import android.os.Looper.getMainLooper
import androidx.recyclerview.widget.GridLayoutManager
import com.amap.api.maps.model.LatLng
import com.amap.api.services.busline.BusLineItem
import com.amap.api.services.core.LatLonPoint
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.TestService
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.ui.home.activity.StationBusLineDetailActivity
import com.tellenix.mobiletravel.ui.realtime.RealtimeBusLineActivity
import com.tellenix.mobiletravel.ui.router.activity.RouterPlanActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.LocationHelper
import unnamed.RouteDestination
import unnamed.StationBean

@RunWith(RobolectricTestRunner::class)
class StationBusLineDetailActivityTest {
    @Test
    fun showsTheStationOpensItsLinesAndPlansARoute() {
        // The service must be up before any tap, because a tapped line is looked up through it.
        TestService.start()
        val app = RuntimeEnvironment.getApplication()
        // Both callbacks are empty: the test only needs LocationHelper to hold a fix before the
        // screen opens, which the distance assertion below relies on.
        LocationHelper.getInstance().initLocation(app, object : LocationHelper.LocationCallback {
            override fun onSuccess(latitude: Double, longitude: Double, cityName: String, poiName: String, cityCode: String) {}
            override fun onFailure(errorCode: Int, errorInfo: String) {}
        }, true)
        LocationHelper.getInstance().locate()
        shadowOf(getMainLooper()).idle()
        val lines = listOf(BusLineItem("1路(西湖桥--朝霞门)", "西湖桥", "朝霞门"), BusLineItem("88路(甲--乙)", "甲", "乙"))
        // The station's point is reused below as the expected marker position and route
        // destination, so all three must match.
        val station = StationBean("和平路口", "", false, LatLonPoint(39.9051, 116.4052), lines)
        val activity = Robolectric.buildActivity(StationBusLineDetailActivity::class.java,
            Intent(app, StationBusLineDetailActivity::class.java).putExtra("ARGUMENT_STATION_BEAN", station)).setup().get()
        // Runs what setup posted to the main looper before the binding is read.
        shadowOf(getMainLooper()).idle()
        val b = activity.mDataBinding
        assertEquals("和平路口", b.tvStationName.text)
        assertEquals("距你769米", b.tvDistance.text)
        // Two columns and two items, one grid cell per BusLineItem of the station.
        assertEquals(2 to 2, (b.lineList.layoutManager as GridLayoutManager).spanCount to b.lineList.adapter!!.itemCount)
        assertEquals(listOf(LatLng(39.9051, 116.4052)), b.mapView.map.mapScreenMarkers.map { it.position })

        val started = shadowOf(activity)
        // findViewHolderForAdapterPosition gives null for a position with no bound holder, so only
        // cells laid out by setup can be tapped.
        fun tapLine(position: Int) = b.lineList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        tapLine(1) // a line the service does not know
        // The answer comes asynchronously, so the test waits for the toast instead of asserting at
        // once.
        TestService.waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(activity.getString(R.string.cannot_find_line), ShadowToast.getTextOfLatestToast())
        assertNull(started.nextStartedActivity)
        tapLine(0)
        // peek leaves the intent queued, so nextStartedActivity takes it on the next line.
        TestService.waitFor { started.peekNextStartedActivity() != null }
        val live = started.nextStartedActivity
        assertEquals(RealtimeBusLineActivity::class.java.name, live.component!!.className)
        assertEquals("010-1", live.getParcelableExtra<BusLineBean>("ARGUMENT_BUS_LINE")!!.bus_linestrid)
        assertEquals("和平路口", live.getStringExtra("ARGUMENT_CURRENT_STATION"))

        // The route button starts its activity without a service call, so the intent is read at
        // once.
        b.imageRoute.performClick()
        val route = started.nextStartedActivity
        assertEquals(RouterPlanActivity::class.java.name, route.component!!.className)
        val destination = route.getParcelableExtra<RouteDestination>("ARGUMENT_DESTINATION")!!
        assertEquals("和平路口" to LatLng(39.9051, 116.4052), destination.name to destination.latLng)
    }
}
