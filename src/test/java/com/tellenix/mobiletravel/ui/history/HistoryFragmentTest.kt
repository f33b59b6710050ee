/*
 * Walks HistoryFragment through its whole cycle: empty at first, then twelve stored lines shown
 * ten per page, newest first, with the rest on load-more. It then opens a line into
 * RealtimeBusLineActivity and deletes one after a confirmation dialog. Lines are stored straight
 * through ThirdBusLineDao, and the list is read from the adapter's MultiItemBean data.
 */
package com.tellenix.mobiletravel.ui.history

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.db.table.ThirdBusLineBean
import com.tellenix.mobiletravel.repository.bean.BusLineBean
import com.tellenix.mobiletravel.ui.MainActivity
import com.tellenix.mobiletravel.ui.realtime.RealtimeBusLineActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import unnamed.MultiItemBean
import unnamed.ThirdBusLineDao
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class HistoryFragmentTest {
    /**
     * One second of looper time lets the fragment's loads and redraws finish before each check.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun listsOpenedLinesNewestFirstPagedOpensAndDeletes() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.mDataBinding.tabHistory.performClick()
        idle()
        val history = main.supportFragmentManager.fragments.last() as HistoryFragment
        assertEquals(View.VISIBLE, history.mDataBinding.layoutHistoryEmpty.visibility)

        // Twelve lines opened meanwhile; selecting the tab again shows them, newest first, ten a page.
        for (i in 1..12) ThirdBusLineDao.insert(ThirdBusLineBean("010-$i", "$i", "${i}路", "起$i", "终$i", 73))
        // Leaving and reselecting the history tab makes the fragment load the DAO again.
        main.mDataBinding.tabHome.performClick()
        main.mDataBinding.tabHistory.performClick()
        idle()
        fun names() = history.adapterData().mapNotNull { (it.data as? ThirdBusLineBean)?.busStaname }
        assertEquals(View.VISIBLE, history.mDataBinding.refreshHistory.visibility)
        // Lines were inserted 1 to 12, so 12 has the largest id. The first page of ten runs from
        // 12 down to 3.
        assertEquals((12 downTo 3).map { "${it}路" }, names())
        history.mDataBinding.refreshHistory.autoLoadMore()
        idle()
        assertEquals((12 downTo 1).map { "${it}路" }, names())

        val first = history.mDataBinding.rvHistory.findViewHolderForAdapterPosition(0)!!.itemView
        first.findViewById<View>(R.id.ll_show_new_ad).performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(RealtimeBusLineActivity::class.java.name, opened.component!!.className)
        assertEquals("010-12", opened.getParcelableExtra<BusLineBean>("ARGUMENT_BUS_LINE")!!.bus_linestrid)

        // A long press asks for confirmation; deleting only happens after the positive button is
        // tapped.
        first.performLongClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("确认删除这条记录？", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals((11 downTo 1).map { "${it}路" }, names())
        // The row is gone from the database as well as from the list.
        assertEquals(0, ThirdBusLineDao.queryByStaName("12路")!!.size)
    }

    /**
     * The history adapter's items are cast to MultiItemBean; names then keeps only those holding a
     * ThirdBusLineBean.
     */
    private fun HistoryFragment.adapterData() =
        (mDataBinding.rvHistory.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>).data.map { it as MultiItemBean }
}
