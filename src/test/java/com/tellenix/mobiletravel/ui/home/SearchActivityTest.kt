/*
 * Drives SearchActivity, opened from the home search box, through an empty search, a keyword
 * search filling the line, station and destination sections, the more-lines link, and a search
 * started from the keyboard. Searches go to the bus-service replacement and the test waits on the
 * section visibilities before reading the adapters.
 */
package com.tellenix.mobiletravel.ui.home

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import com.tellenix.mobiletravel.TestService
import com.tellenix.mobiletravel.ui.MainActivity
import com.tellenix.mobiletravel.ui.home.activity.SearchActivity
import com.tellenix.mobiletravel.ui.home.activity.SearchBusLineMoreActivity
import com.tellenix.mobiletravel.ui.home.adapter.SearchBusLineAdapter
import com.tellenix.mobiletravel.ui.home.adapter.SearchDestinationAdapter
import com.tellenix.mobiletravel.ui.home.adapter.SearchStationAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchActivityTest {
    @Test
    fun searchesKeywordFromHomeAndOpensMoreLines() {
        TestService.start()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The home screen must be idle before its search box is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        (main.supportFragmentManager.fragments.first() as HomeFragment).mDataBinding.tvSearchHome.performClick()
        // The SearchActivity is built from the intent the home screen started, so it gets the same
        // extras.
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val b = search.mDataBinding

        // With no keyword, a toast shows and the results stay hidden.
        b.tvSearch.performClick()
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, b.scrollResult.visibility)

        b.editKeyword.setText("8")
        b.tvSearch.performClick()
        // All three sections must show before their adapters are read, because they fill on
        // separate replies.
        TestService.waitFor { listOf(b.layoutLines, b.layoutStations, b.layoutDestination).all { it.visibility == View.VISIBLE } }
        assertEquals(listOf("8"), (b.lineResultList.adapter as SearchBusLineAdapter).data.map { it.bus_linenum })
        assertEquals(listOf("8号院"), (b.stationList.adapter as SearchStationAdapter).data.map { it.name })
        assertEquals(listOf("8号院"), (b.destinationList.adapter as SearchDestinationAdapter).data.map { it.title })

        // The more-lines link passes the current keyword on.
        b.tvLineMore.performClick()
        val more = shadowOf(search).nextStartedActivity
        assertEquals(SearchBusLineMoreActivity::class.java.name, more.component!!.className)
        assertEquals("8", more.getStringExtra("ARGUMENT_KEYWORD"))

        b.editKeyword.setText("12路") // the keyboard's search key; the line's name holds the keyword
        b.editKeyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        TestService.waitFor { b.layoutLines.visibility == View.VISIBLE }
        assertEquals(listOf("12"), (b.lineResultList.adapter as SearchBusLineAdapter).data.map { it.bus_linenum })
    }
}
