/*
 * Checks that MainActivity opens on HomeFragment with a non-empty station list. It also checks
 * that tapping the history tab posts one PageSelectEvent for page 1 and shows HistoryFragment with
 * its empty layout. The test object subscribes itself to EventBus, only around the tab click, and
 * collects page numbers in pages.
 */
package com.tellenix.mobiletravel.ui

import android.os.Looper
import android.view.View
import com.tellenix.mobiletravel.event.PageSelectEvent
import com.tellenix.mobiletravel.ui.history.HistoryFragment
import com.tellenix.mobiletravel.ui.home.HomeFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val pages = ArrayList<Int>()

    @Subscribe
    fun onPage(event: PageSelectEvent) {
        pages.add(event.page)
    }

    @Test
    fun startsOnHomeWithStationsAndSwitchesToHistory() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Two seconds of looper time let the home screen finish loading its stations before the
        // adapter is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val home = activity.supportFragmentManager.fragments.first() as HomeFragment
        assertTrue(home.mDataBinding.rvStation.adapter!!.itemCount > 0)

        // Registered before the click, so that the event posted by the tab switch is caught.
        EventBus.getDefault().register(this)
        activity.mDataBinding.tabHistory.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        EventBus.getDefault().unregister(this)
        // Exactly one event, for page 1, shows the switch posted once.
        assertEquals(listOf(1), pages)
        val history = activity.supportFragmentManager.fragments.last() as HistoryFragment
        assertEquals(View.VISIBLE, history.mDataBinding.layoutHistoryEmpty.visibility)
    }
}
