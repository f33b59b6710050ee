package com.tellenix.mobiletravel.ui.home

import android.os.Looper
import android.view.View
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
        shadowOf(Looper.getMainLooper()).idle()
        (main.supportFragmentManager.fragments.first() as HomeFragment).mDataBinding.c.performClick()
        val search = Robolectric.buildActivity(SearchActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        val b = search.mDataBinding

        b.tvSearch.performClick()
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, b.scrollResult.visibility)

        b.editKeyword.setText("路")
        b.tvSearch.performClick()
        TestService.waitFor { b.layoutStations.visibility == View.VISIBLE && b.layoutDestination.visibility == View.VISIBLE }
        val firstThree = listOf("学院路", "长安路口", "青年路")
        assertEquals(firstThree, (b.stationList.adapter as SearchStationAdapter).data.map { it.name })
        assertEquals(firstThree, (b.destinationList.adapter as SearchDestinationAdapter).data.map { it.title })

        b.editKeyword.setText("1")
        b.tvSearch.performClick()
        TestService.waitFor { b.layoutLines.visibility == View.VISIBLE }
        assertEquals(listOf("1", "12", "16"), (b.lineResultList.adapter as SearchBusLineAdapter).data.map { it.bus_linenum })

        b.tvLineMore.performClick()
        val more = shadowOf(search).nextStartedActivity
        assertEquals(SearchBusLineMoreActivity::class.java.name, more.component!!.className)
        assertEquals("1", more.getStringExtra("ARGUMENT_KEYWORD"))
    }
}
