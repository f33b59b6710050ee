/*
 * Hosts the two main pages in a ViewPager2 that only the tab views drive. A tap sets the pager's
 * current item, and the page-change callback then marks the matching tab selected and posts a
 * PageSelectEvent. Selection state and the event therefore follow the pager's page rather than the
 * tap itself.
 */
package com.tellenix.mobiletravel.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.cssq.base.base.BaseViewModel
import com.tellenix.mobiletravel.R
import com.tellenix.mobiletravel.base.BusinessBaseActivity
import com.tellenix.mobiletravel.databinding.ActivityMainBinding
import com.tellenix.mobiletravel.event.PageSelectEvent
import com.tellenix.mobiletravel.ui.history.HistoryFragment
import com.tellenix.mobiletravel.ui.home.HomeFragment
import org.greenrobot.eventbus.EventBus

/**
 * The launcher: Home and History as two tabs. Selecting a tab posts a [PageSelectEvent] with its position.
 */
class MainActivity : BusinessBaseActivity<BaseViewModel<*>, ActivityMainBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_main

    override fun initView(savedInstanceState: Bundle?) {
        val tabs = listOf(mDataBinding.tabHome, mDataBinding.tabHistory)
        // Swiping is turned off, so pages change only through the tab clicks below.
        mDataBinding.viewPager.isUserInputEnabled = false
        mDataBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = tabs.size
            // Position 0 is Home, and any other position is History; with two tabs, that is only
            // position 1.
            override fun createFragment(position: Int): Fragment = if (position == 0) HomeFragment() else HistoryFragment()
        }
        mDataBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Exactly one tab ends up selected; for example, position 1 selects tabHistory and
                // deselects tabHome.
                tabs.forEachIndexed { index, tab -> tab.isSelected = index == position }
                EventBus.getDefault().post(PageSelectEvent(position))
            }
        })
        tabs.forEachIndexed { index, tab -> tab.setOnClickListener { mDataBinding.viewPager.currentItem = index } }
    }

    override fun initDataObserver() {
    }
}
