/*
 * Drives HomeFragment against the bus-service replacement. The first test covers nearby stations,
 * how their lines are filtered and expanded, load-more and refresh, a repeated search that must
 * not mix rounds, and refreshes after a city change. The second covers tapping a line: the line
 * opens RealtimeBusLineActivity and is stored in history once, while an unknown line only shows a
 * toast. The helpers read stations and lines from the adapters and scroll rows into view before
 * touching them.
 */
package com.tellenix.mobiletravel.ui.home

import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.amap.api.services.busline.BusLineItem
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.TestService
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.ui.MainActivity
import com.tellenix.mobiletravel.ui.home.adapter.HomeStationAdapter
import com.tellenix.mobiletravel.ui.home.adapter.HomeStationBusLineAdapter
import com.tellenix.mobiletravel.ui.realtime.RealtimeBusLineActivity
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.CityStore
import unnamed.MultiItemBean
import unnamed.StationBean
import unnamed.ThirdBusLineDao
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    /**
     * The first page of nearby stations, in the order the home list shows them.
     */
    private val page1 = listOf("新华街", "和平路口", "青年路", "文化宫", "人民广场")

    private fun idle(seconds: Long = 2) = shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun home(): HomeFragment {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity.supportFragmentManager.fragments.first() as HomeFragment
    }

    private val HomeFragment.adapter get() = mDataBinding.rvStation.adapter as HomeStationAdapter
    /**
     * mapNotNull drops items whose data is null, so only station names are compared.
     */
    private fun HomeFragment.stations() = adapter.data.mapNotNull { (it.data as StationBean?)?.name }

    /** The shown row of a station, scrolled into view. */
    private fun HomeFragment.row(name: String): View {
        // RecyclerView only has view holders for rows on screen, so the row is scrolled to and
        // laid out first.
        val pos = adapter.data.indexOfFirst { (it.data as StationBean?)?.name == name }
        mDataBinding.rvStation.scrollToPosition(pos)
        idle(1)
        return mDataBinding.rvStation.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    private fun HomeFragment.tapLine(station: String, position: Int) =
        row(station).lines().findViewHolderForAdapterPosition(position)!!.itemView.performClick()

    private fun View.lines() = findViewById<RecyclerView>(R.id.rvBusLine)
    /**
     * The text from the first bracket on is cut off, so "88路(甲--乙)" compares as "88路".
     */
    private fun View.lineNames() = (lines().adapter as HomeStationBusLineAdapter).data.map { it.busLineName.substringBefore("(") }

    @Test
    fun listsNearbyStationsExpandsRefreshesAndLoadsMore() {
        val home = home()
        assertEquals(page1, home.stations())
        assertEquals(listOf("1路", "16路"), home.row("新华街").lineNames()) // 7路 has no terminal
        val row = home.row("和平路口") // 99路(停运) dropped, 4 lines left
        assertEquals(listOf("1路", "12路", "5路"), row.lineNames())
        // Collapsed, the row shows three of its four lines and offers to expand.
        assertEquals("展开", row.findViewById<TextView>(R.id.tvExpand).text)
        row.findViewById<View>(R.id.layoutExpand).performClick()
        idle(1)
        assertEquals(listOf("1路", "12路", "5路", "16路"), home.row("和平路口").lineNames())

        // Load-more appends the next five stations after the first page.
        home.mDataBinding.refreshHome.autoLoadMore()
        idle()
        assertEquals(page1 + listOf("红星路", "北城站", "东风站", "西湖桥", "长安路口"), home.stations())
        // A refresh replaces the list with the first page again, rather than adding to it.
        home.mDataBinding.refreshHome.autoRefresh()
        idle()
        assertEquals(page1, home.stations())

        // A fix repeats the search while the last round is still answering: only the new round shows.
        home.onSuccess(0.0, 0.0, "", "", "")
        repeat(3) { shadowOf(getMainLooper()).runOneTask() } // the places, then two of their stations
        home.onSuccess(0.0, 0.0, "", "", "")
        idle()
        // Only page1, with no repeats or leftovers from the first round, means the earlier round's
        // answers were dropped.
        assertEquals(page1, home.stations())

        CityStore.saveCityCode("999") // a code the search refuses: the refresh ends, the rows stay
        home.mDataBinding.refreshHome.autoRefresh()
        idle()
        // State None means the refresh ended, even though the search failed.
        assertEquals(RefreshState.None, home.mDataBinding.refreshHome.state)
        assertEquals(page1, home.stations())

        CityStore.saveCityCode("020") // a city without bus stops: the previous city's rows go
        home.mDataBinding.refreshHome.autoRefresh()
        idle()
        assertEquals(emptyList<String>(), home.stations())
        // The empty-list message shows once no station is left.
        assertEquals(View.VISIBLE, home.mDataBinding.tvHomeEmpty.visibility)
    }

    @Test
    fun opensALineStoredOnceAndToastsAnUnknownOne() {
        TestService.start()
        val home = home()
        val activity = shadowOf(home.requireActivity())
        // The same line is tapped twice, and each tap must open the realtime screen.
        repeat(2) {
            home.tapLine("和平路口", 1) // 12路
            TestService.waitFor { activity.peekNextStartedActivity() != null }
            val intent = activity.nextStartedActivity
            assertEquals(RealtimeBusLineActivity::class.java.name, intent.component!!.className)
            assertEquals("010-12", intent.getParcelableExtra<BusLineBean>("ARGUMENT_BUS_LINE")!!.bus_linestrid)
            assertEquals("和平路口", intent.getStringExtra("ARGUMENT_CURRENT_STATION"))
            assertEquals(listOf("12"), ThirdBusLineDao.query(0, 10)!!.map { it.busLinenum })
        }

        // A station and line the service does not know, put in place of the adapter's whole list.
        val unknown = StationBean("无名站", "", false, null, listOf(BusLineItem("88路(甲--乙)", "甲", "乙")))
        home.adapter.setList(listOf(MultiItemBean(unknown, 1)))
        home.tapLine("无名站", 0)
        TestService.waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(home.getString(R.string.cannot_find_line), ShadowToast.getTextOfLatestToast())
        // The unknown line starts no activity.
        assertNull(activity.nextStartedActivity)
    }
}
