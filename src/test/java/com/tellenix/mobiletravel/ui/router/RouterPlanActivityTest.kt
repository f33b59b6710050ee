/*
 * Checks the transit plan list. planTo builds RouterPlanActivity with a RouteDestination extra and
 * drains the main looper, and the test then reads the title, the plan rows and the intent that a
 * tapped row starts. RouterPlanDetailActivityTest also calls planTo and follows the tap into the
 * detail screen.
 */
package com.tellenix.mobiletravel.ui.router

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.amap.api.maps.model.LatLng
import com.amap.api.services.route.BusRouteResult
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.ui.router.activity.RouterPlanActivity
import com.tellenix.mobiletravel.ui.router.activity.RouterPlanDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.RouteDestination

@RunWith(RobolectricTestRunner::class)
class RouterPlanActivityTest {
    companion object {
        /** Plans from the default fix to a place of the data. */
        fun planTo(name: String, latLng: LatLng): RouterPlanActivity {
            val intent = Intent(RuntimeEnvironment.getApplication(), RouterPlanActivity::class.java)
                .putExtra("ARGUMENT_DESTINATION", RouteDestination(name, latLng))
            val activity = Robolectric.buildActivity(RouterPlanActivity::class.java, intent).setup().get()
            // Callers read the list straight away, so everything setup posted is run here first.
            shadowOf(Looper.getMainLooper()).idle()
            return activity
        }
    }

    @Test
    fun listsPlansAndOpensTheTappedOne() {
        val activity = planTo("光明饭店", LatLng(39.8935, 116.4185))
        assertEquals("光明饭店", activity.mDataBinding.TitleBar.tvTitle.text.toString())
        val list = activity.mDataBinding.recyclerView
        assertTrue(list.adapter!!.itemCount >= 2)
        assertEquals(View.GONE, activity.mDataBinding.tvEmpty.visibility)
        // Without a measure and layout pass the RecyclerView binds no holders, and
        // findViewHolderForAdapterPosition would return null.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertTrue(row.findViewById<TextView>(R.id.tvDuration).text.startsWith("全程"))

        row.performClick()
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(RouterPlanDetailActivity::class.java.name, next.component!!.className)
        // The tapped row's adapter position is sent as the plan index, together with the
        // destination name and the whole BusRouteResult holding every listed plan.
        assertEquals(1, next.getIntExtra("ARGUMENT_BUS_LINE_POSITION", -1))
        assertEquals("光明饭店", next.getStringExtra("ARGUMENT_DESTINATION"))
        assertTrue(next.getParcelableExtra<BusRouteResult>("ARGUMENT_BUS_RESULT")!!.paths.size >= 2)
    }
}
