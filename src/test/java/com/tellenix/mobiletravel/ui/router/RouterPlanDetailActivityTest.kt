/*
 * Checks the plan detail screen as reached from the list. It taps the second plan of a search to
 * 公园南门, starts RouterPlanDetailActivity with the intent from that tap, and compares the step rows
 * as plain text. It then opens and shuts one ride's stop list and checks that the dot of the shown
 * plan is blue. Last, it pages to the third plan and checks that the rows, the dots and the map
 * camera change with it.
 */
package com.tellenix.mobiletravel.ui.router

import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.amap.api.maps.model.LatLng
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.ui.router.activity.RouterPlanDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RouterPlanDetailActivityTest {
    /**
     * Flattens a view tree depth first into its non-empty texts joined by spaces, so a row
     * compares as one string whatever its layout.
     */
    private fun texts(v: View): String = when (v) {
        is TextView -> v.text.toString()
        is ViewGroup -> (0 until v.childCount).map { texts(v.getChildAt(it)) }.filter { it.isNotEmpty() }.joinToString(" ")
        else -> ""
    }

    /** The step rows as shown, each row's texts joined by spaces. */
    private fun rows(list: RecyclerView): List<String> {
        // One second of looper time lets posted updates, such as an expand toggle, run before the
        // rows are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Exact specs and a 5000 px height leave room for all six rows, so each adapter position
        // has a bound holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 5000)
        return (0 until list.adapter!!.itemCount).map { texts(list.findViewHolderForAdapterPosition(it)!!.itemView) }
    }

    @Test
    fun showsTheTappedPlanItsStepsAndMap() {
        val plans = RouterPlanActivityTest.planTo("公园南门", LatLng(39.8849, 116.4202))
        plans.mDataBinding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        // The intent comes from the list tap, so the detail screen gets exactly what
        // RouterPlanActivity sends: position 1, the name and the search result.
        val activity = Robolectric.buildActivity(RouterPlanDetailActivity::class.java, shadowOf(plans).nextStartedActivity).setup().get()
        val b = activity.mDataBinding
        val list = b.busStepLayout.recyclerView!!
        val walk1 = "步行769米 （11分钟）"
        val ride1 = "和平路口 1路/16路 朝霞门方向 乘坐1站（4分钟） 东风站"
        val ride2 = "东风站 8路 公园南门方向 乘坐2站（8分钟）"
        // The rows run start, walk, ride, transfer, ride plus its last stop, destination.
        assertEquals(listOf("我的位置", walk1, ride1, "换乘", "$ride2 公园南门", "公园南门"), rows(list))
        // Clicking layout_stations on row 4 shows the intermediate stop 光明桥, and a second click
        // hides it again, so each click toggles.
        list.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<View>(R.id.layout_stations).performClick()
        assertEquals("$ride2 光明桥 公园南门", rows(list)[4])
        list.findViewHolderForAdapterPosition(4)!!.itemView.findViewById<View>(R.id.layout_stations).performClick()
        assertEquals("$ride2 公园南门", rows(list)[4])

        // One dot per plan, the shown one coloured; the map holds the plan with its start and end.
        val dots = b.headerLayout.findViewById<LinearLayout>(R.id.indicatorContainer)
        // Kept as a lambda so each call reads the dots' current backgrounds after a page change.
        val dotColours = { (0 until dots.childCount).map { (dots.getChildAt(it).background as GradientDrawable).color!!.defaultColor } }
        val grey = 0xFFD8D8D8.toInt()
        val blue = 0xFF7AB3F4.toInt()
        // Five dots, one per plan; index 1 is blue because the tapped row was at position 1.
        assertEquals(listOf(grey, blue, grey, grey, grey), dotColours())
        val map = b.mapView.map
        assertEquals(listOf("起点" to LatLng(39.9087, 116.3975), "终点" to LatLng(39.8849, 116.4202)),
            map.mapScreenMarkers.map { it.title to it.position })
        // Saved so the test can show that the page change below moves the camera.
        val camera = map.cameraPosition.target

        // Setting currentItem pages the same way a swipe would; the rows, the dots and the map
        // then follow plan 2.
        b.headerLayout.findViewById<ViewPager2>(R.id.viewPager).currentItem = 2
        assertEquals(listOf("我的位置", "步行951米 （14分钟）", "文化宫 23路 体育馆方向 乘坐1站（5分钟） 胜利门", "换乘",
            "胜利门 8路 公园南门方向 乘坐3站（11分钟） 公园南门", "公园南门"), rows(list))
        assertEquals(listOf(grey, grey, blue, grey, grey), dotColours())
        // Still two markers: the new plan's start and end take the place of the old ones rather
        // than being added.
        assertEquals(2, map.mapScreenMarkers.size)
        assertNotEquals(camera, map.cameraPosition.target)
    }
}
