/*
 * Covers the three "more" screens opened with a keyword extra: lines, stations and destinations.
 * The tests check how they page ten at a time, and what each row opens: the realtime line screen,
 * which also stores the line in history; the station detail screen; or route planning. The row
 * helper scrolls a row into view before it is used, and loadMore turns each page load into a row
 * count, or null once the list reports no more.
 */
package com.tellenix.mobiletravel.ui.home

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.TestService
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.ui.home.activity.SearchBusLineMoreActivity
import com.tellenix.mobiletravel.ui.home.activity.SearchDestinationMoreActivity
import com.tellenix.mobiletravel.ui.home.activity.SearchStationMoreActivity
import com.tellenix.mobiletravel.ui.home.activity.StationBusLineDetailActivity
import com.tellenix.mobiletravel.ui.home.adapter.SearchDestinationAdapter
import com.tellenix.mobiletravel.ui.realtime.RealtimeBusLineActivity
import com.tellenix.mobiletravel.ui.router.activity.RouterPlanActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.RouteDestination
import unnamed.StationBean
import unnamed.ThirdBusLineDao
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SearchMoreActivitiesTest {
    /**
     * Three seconds of looper time cover the page loads and the layout after scrolling.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

    /**
     * Builds the screen from an intent carrying ARGUMENT_KEYWORD, the extra these screens read
     * their search from.
     */
    private fun <T : Activity> open(screen: Class<T>, keyword: String): T = Robolectric.buildActivity(screen,
        Intent(RuntimeEnvironment.getApplication(), screen).putExtra("ARGUMENT_KEYWORD", keyword)).setup().get()

    private fun RecyclerView.row(position: Int): View {
        scrollToPosition(position)
        idle()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Loads the next page: the row count after it, or null when the list says there is no more. */
    private fun loadMore(refresh: SmartRefreshLayout, list: RecyclerView): Int? =
        if (refresh.autoLoadMore()) { idle(); list.adapter!!.itemCount } else null

    /**
     * Both location permissions are granted before the taps that lead to RouterPlanActivity.
     */
    private fun grantLocation() = shadowOf(RuntimeEnvironment.getApplication())
        .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    @Test
    fun moreLinesListsAllLinesAndOpensOneIntoHistory() {
        TestService.start()
        val activity = open(SearchBusLineMoreActivity::class.java, "1")
        val list = activity.mDataBinding.recyclerView
        // Keyword "1" matches three lines; the test waits until all three are listed.
        TestService.waitFor { list.adapter!!.itemCount == 3 }
        list.row(1).performClick()
        TestService.waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RealtimeBusLineActivity::class.java.name, next.component!!.className)
        assertEquals("12", next.getParcelableExtra<BusLineBean>("ARGUMENT_BUS_LINE")!!.bus_linenum)
        // single fails if the tap stored the line more than once, or not at all.
        assertEquals("12", ThirdBusLineDao.queryByStaName("12")!!.single().busLinenum)
    }

    @Test
    fun moreStationsPagesAndOpensDetailAndRoute() {
        // The empty keyword matches all 21 stations of the data: three pages of 10.
        val activity = open(SearchStationMoreActivity::class.java, "")
        val list = activity.mDataBinding.recyclerView
        idle()
        // Worked count: the first page has 10 rows; loads bring 20, then 21; the fourth load
        // returns null because autoLoadMore reports nothing more.
        val pages = listOf(list.adapter!!.itemCount) + List(3) { loadMore(activity.mDataBinding.refreshLayout, list) }
        assertEquals(listOf(10, 20, 21, null), pages)

        list.row(0).performClick()
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(StationBusLineDetailActivity::class.java.name, detail.component!!.className)
        // Row 0 is the station 学院路, passed whole as a StationBean.
        assertEquals("学院路", detail.getParcelableExtra<StationBean>("ARGUMENT_STATION_BEAN")!!.name)

        grantLocation()
        // The row's btnDetail button plans a route instead of opening the detail screen.
        list.row(0).findViewById<View>(R.id.btnDetail).performClick()
        val route = shadowOf(activity).nextStartedActivity
        assertEquals(RouterPlanActivity::class.java.name, route.component!!.className)
        assertEquals("学院路", route.getParcelableExtra<RouteDestination>("ARGUMENT_DESTINATION")!!.name)
    }

    @Test
    fun moreDestinationsPagesWithoutRepeatsAndPlansRoute() {
        // The empty keyword matches all 21 bus-stop places of the data: three pages of 10.
        val activity = open(SearchDestinationMoreActivity::class.java, "")
        val list = activity.mDataBinding.recyclerView
        idle()
        val pages = listOf(list.adapter!!.itemCount) + List(3) { loadMore(activity.mDataBinding.refreshLayout, list) }
        assertEquals(listOf(10, 20, 21, null), pages)
        val adapter = list.adapter as SearchDestinationAdapter
        // 21 distinct titles across three pages means no place repeated between pages.
        assertEquals(21, adapter.data.map { it.title }.distinct().size)

        grantLocation()
        list.row(0).performClick()
        val route = shadowOf(activity).nextStartedActivity
        assertEquals(RouterPlanActivity::class.java.name, route.component!!.className)
        // The route goes to the tapped place, by its title.
        assertEquals(adapter.data[0].title, route.getParcelableExtra<RouteDestination>("ARGUMENT_DESTINATION")!!.name)
    }
}
