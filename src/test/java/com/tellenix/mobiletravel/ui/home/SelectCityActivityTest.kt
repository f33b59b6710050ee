/*
 * Drives SelectCityActivity from the home city picker. It checks how the cities are grouped, and
 * that choosing an unknown city gives a toast while the picker stays. Choosing Shanghai saves code
 * 021 and reloads Home's stations, and going back keeps Home's city. A located city the list lacks
 * saves nothing. Results are handed back to MainActivity by hand with receiveResult, and rows are
 * read as data-binding objects of laid-out child views, not from the adapter.
 */
package com.tellenix.mobiletravel.ui.home

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.databinding.DataBindingUtil
import com.tellenix.mobiletravel.TestService
import com.tellenix.mobiletravel.databinding.ItemCityBinding
import com.tellenix.mobiletravel.databinding.ItemSelectCityBinding
import com.tellenix.mobiletravel.ui.MainActivity
import com.tellenix.mobiletravel.ui.home.activity.SelectCityActivity
import com.tellenix.mobiletravel.ui.home.adapter.CityItemAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import unnamed.CityStore
import unnamed.LocationHelper
import unnamed.MultiItemBean
import unnamed.StationBean
import java.time.Duration

/**
 * The 2000dp-high screen lets more rows be laid out at once, which matters because groups and
 * cities are read through childCount.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class SelectCityActivityTest {
    @Test
    fun choosingACityShowsItOnHomeAndReloadsItsStations() {
        TestService.start()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val home = main.supportFragmentManager.fragments.first() as HomeFragment
        val started = openPicker(home)
        val picker = Robolectric.buildActivity(SelectCityActivity::class.java, started.intent).setup().get()
        // The grouped city list arrives from the service; a further idle then lays out its rows.
        TestService.waitFor { picker.mViewModel.groupedCities.value != null }
        shadowOf(Looper.getMainLooper()).idle()

        val groups = (0 until picker.mDataBinding.recyclerView.childCount).map {
            DataBindingUtil.getBinding<ItemSelectCityBinding>(picker.mDataBinding.recyclerView.getChildAt(it))!!
        }
        // The hot-city group comes first, then one group per initial letter.
        assertEquals(listOf("热门城市", "B", "C", "G", "H", "S"), groups.map { it.tvLetter.text.toString() })
        fun cities(group: ItemSelectCityBinding) = (0 until group.rvCity.childCount).map { DataBindingUtil.getBinding<ItemCityBinding>(group.rvCity.getChildAt(it))!! }
        val hot = cities(groups[0])
        assertEquals(listOf("北京市", "北京市", "广州市", "上海市"), hot.map { it.tvName.text.toString() })
        // The first hot entry carries the location icon, so it is the located city.
        assertEquals(View.VISIBLE, hot[0].imgLocation.visibility)

        // A city the service does not know: a toast, and the picker stays.
        (groups[2].rvCity.adapter as CityItemAdapter).data[0].city = "火星市"
        cities(groups[2])[0].root.performClick()
        TestService.waitFor { ShadowToast.getLatestToast() != null }
        assertEquals("不支持该城市的公交查询", ShadowToast.getTextOfLatestToast())
        assertTrue(!picker.isFinishing)

        // Group 5 is S, where 上海市 is listed.
        cities(groups[5]).first { it.tvName.text == "上海市" }.root.performClick()
        TestService.waitFor { picker.isFinishing }
        assertEquals("021", CityStore.cityCode())
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The picker's result is delivered to MainActivity by hand, as if it had returned.
        shadowOf(main).receiveResult(started.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        TestService.waitFor { stations(home).contains("江滨路口") }
        assertEquals("上海市", home.mDataBinding.tvCity.text.toString())
        // Every station shown belongs to the new city, so none of the old city's are left.
        assertTrue(stations(home).all { it in listOf("江滨路口", "梧桐街", "静湖站", "东海桥") })

        // Back: RESULT_OK, and Home keeps its city.
        val again = openPicker(home)
        val back = Robolectric.buildActivity(SelectCityActivity::class.java, again.intent).setup().get()
        TestService.waitFor { back.mViewModel.groupedCities.value != null }
        // Going back without a choice still sets RESULT_OK.
        back.onBackPressed()
        assertEquals(Activity.RESULT_OK, shadowOf(back).resultCode)
        shadowOf(main).receiveResult(again.intent, shadowOf(back).resultCode, shadowOf(back).resultIntent)
        assertEquals("上海市", home.mDataBinding.tvCity.text.toString())

        // A fix in a city the list lacks blanks the located entry; tapped with no city saved, it saves none.
        val third = Robolectric.buildActivity(SelectCityActivity::class.java, again.intent).setup().get()
        TestService.waitFor { third.mViewModel.groupedCities.value != null }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // The fixed location is only set for this locate call and is cleared in finally, so later
        // code locates normally.
        System.setProperty("citybus.location", "30.0,120.0,火星市,999,火星路1号,火星站")
        try {
            third.locate()
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            System.clearProperty("citybus.location")
        }
        // The saved city is blanked so the check below can see that the tap saves nothing.
        CityStore.saveCity("")
        val thirdGroup = DataBindingUtil.getBinding<ItemSelectCityBinding>(third.mDataBinding.recyclerView.getChildAt(0))!!
        // Row 0 of the first group is the located entry.
        cities(thirdGroup)[0].root.performClick()
        TestService.waitFor { third.isFinishing }
        assertEquals("", CityStore.cityJson())
        LocationHelper.getInstance().locate()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Tapping the city bar starts the picker for a result; that started intent is what the picker
     * is built from.
     */
    private fun openPicker(home: HomeFragment) =
        home.mDataBinding.layoutCity.performClick().let { shadowOf(home.requireActivity()).nextStartedActivityForResult }

    /**
     * Lists the station names in Home's adapter, skipping items whose data is not a StationBean.
     */
    private fun stations(home: HomeFragment) =
        (home.mDataBinding.rvStation.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data
            .mapNotNull { ((it as MultiItemBean).data as? StationBean)?.name }
}
