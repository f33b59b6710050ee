/*
 * Checks the splash that MainActivity opens when it comes back to the foreground: none on first
 * launch, one after a stop and restart. The splash's progress bar must advance in steps of 5, back
 * must not close it, and it must finish by itself without sending MainActivity anywhere.
 */
package com.tellenix.mobiletravel.ui.splash

import android.os.Looper
import com.tellenix.mobiletravel.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class FrontActivityTest {
    @Test
    fun showsOnReturnToForegroundAdvancesIgnoresBackAndClosesWhenDone() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val main = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        // Selecting History first lets the end of the test show that the splash left the tab
        // unchanged.
        main.mDataBinding.tabHistory.performClick()
        assertNull(shadowOf(main).nextStartedActivity) // no splash on the first launch

        // Stopping and restarting is the return to the foreground that starts the splash.
        controller.pause().stop()
        controller.restart().resume()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(FrontActivity::class.java.name, intent.component!!.className)

        val front = Robolectric.buildActivity(FrontActivity::class.java, intent).setup()
        val bar = front.get().mDataBinding.SplashLayoutLoading.progressBar
        val start = bar.progress
        assertTrue(start > 0)
        // The progress is polled with real sleeps, because the wait between steps follows the wall
        // clock, not the looper's.
        val end = System.currentTimeMillis() + 5000 // the bar waits a real second between steps
        while (bar.progress == start && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(start + 5, bar.progress)
        front.get().onBackPressed()
        assertFalse(front.get().isFinishing)

        // 1.5 s of looper time lets the completion report run, after which the splash is
        // finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500)) // the splash reports done
        assertTrue(front.get().isFinishing)
        front.pause().stop().destroy()
        assertEquals(1, main.mDataBinding.viewPager.currentItem) // still on History
        assertNull(shadowOf(main).nextStartedActivity)
    }
}
