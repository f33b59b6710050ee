package com.tellenix.mobiletravel.ui.realtime

import android.content.Intent
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.TestService
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import unnamed.BusTextFormatter
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RealtimeBusLineActivityTest {
    private val answers = HashMap<RealtimeBusLineActivity, Int>()

    /** Opens the live view of [line] from [station], counting the service's answers (data or error). */
    private fun open(line: BusLineBean, station: String): RealtimeBusLineActivity {
        val app = RuntimeEnvironment.getApplication()
        val activity = Robolectric.buildActivity(RealtimeBusLineActivity::class.java, Intent(app, RealtimeBusLineActivity::class.java)
            .putExtra("ARGUMENT_BUS_LINE", line).putExtra("ARGUMENT_CURRENT_STATION", station)).setup().get()
        activity.mViewModel.realtimeInfo.observeForever { answers.merge(activity, 1, Int::plus) }
        activity.mViewModel.errorFlag.observeForever { answers.merge(activity, 1, Int::plus) }
        activity.answered(1, 10)
        return activity
    }

    /** Runs the main looper, its clock kept still so no poll falls due, until [n] answers or [seconds] pass. */
    private fun RealtimeBusLineActivity.answered(n: Int, seconds: Int): Boolean {
        val end = System.currentTimeMillis() + seconds * 1000
        while ((answers[this] ?: 0) < n && System.currentTimeMillis() < end) {
            shadowOf(getMainLooper()).idle()
            Thread.sleep(10)
        }
        return (answers[this] ?: 0) >= n
    }

    /** Whether the service is asked again once the 30 s poll falls due. */
    private fun RealtimeBusLineActivity.polledAgain(seconds: Int = 2): Boolean {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(31))
        return answered(2, seconds)
    }

    private fun RealtimeBusLineActivity.header(id: Int) =
        mDataBinding.realtimeBusLineView.findViewById<TextView>(id).text.toString()

    @Test
    fun showsTheLineWithItsNextBusAndPollsUntilNoBusOrError() {
        TestService.start()
        // At 06:00 line 1 has a bus at 西湖桥 (stop 1) and one at 和平路口 (stop 3).
        val line1 = BusLineBean("010-1", "1", "1", "西湖桥", "朝霞门", 73)
        val live = open(line1, "和平路口")
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("1路 （西湖桥-朝霞门）", live.header(R.id.tv_title))
        assertEquals("西湖桥-朝霞门", live.header(R.id.tv_route))
        assertEquals("首：05:30 | 末：23:00 | 票价：2元", live.header(R.id.tv_time))
        assertEquals("已到站", live.header(R.id.tv_status))
        val strip = live.mDataBinding.realtimeBusStationView.recyclerView!!
        assertEquals(9, strip.adapter!!.itemCount) // 5 stations and the 4 gaps between them
        val current = strip.findViewHolderForAdapterPosition(4)!!.itemView // 和平路口, the bus at it
        assertEquals(View.VISIBLE, current.findViewById<View>(R.id.img_cur_station).visibility)
        assertEquals("到站", current.findViewById<TextView>(R.id.tv_distance).text)
        assertEquals(7, live.mDataBinding.mapView.map.mapScreenMarkers.size) // 5 stations, 2 buses
        assertEquals(true, live.polledAgain(10))

        assertEquals("下一辆还有2站", open(line1, "朝霞门").header(R.id.tv_status)) // the nearer bus, 2 stops away

        // At 06:00 one 12路 bus stands at 北城站 and one has left 和平路口 (stop 3) for 人民广场.
        val line12 = open(BusLineBean("010-12", "12", "12", "北城站", "南城站", 73), "人民广场")
        val moving = line12.mViewModel.realtimeInfo.value!!.buses!!.single { it.distance != 0 }
        assertEquals(3, moving.dis_stat)
        assertEquals("下一辆还有${moving.distance}米到站", line12.header(R.id.tv_status))
        val gap = line12.mDataBinding.realtimeBusStationView.recyclerView!!.findViewHolderForAdapterPosition(5)!!.itemView
        assertEquals(BusTextFormatter.format(moving.distance!!), gap.findViewById<TextView>(R.id.tv_distance).text) // between 和平路口 and 人民广场

        val noBus = open(BusLineBean("010-16", "16", "16", "青年路", "体育馆", 73), "和平路口") // runs from 06:30
        assertEquals("暂无最近车辆信息", noBus.header(R.id.tv_status))
        assertEquals(false, noBus.polledAgain())

        val unknown = open(BusLineBean("010-88", "88", "88", "甲", "乙", 73), "甲")
        assertEquals("缺少该公交线路信息", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, unknown.mDataBinding.slideLayout.visibility)
        assertEquals(false, unknown.polledAgain())
    }
}
