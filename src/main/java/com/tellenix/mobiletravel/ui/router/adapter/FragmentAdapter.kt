/*
 * Feeds pre-built fragments to a ViewPager2, with stable ids taken from a position-to-id map so
 * the pager can tell which pages still exist.
 */
package com.tellenix.mobiletravel.ui.router.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

// The base adapter is hosted by the activity that shows the pages
class FragmentAdapter(activity: FragmentActivity, listFragment: ArrayList<Fragment>, itemIds: HashMap<Int, Long>) : FragmentStateAdapter(activity) {

    var activity: FragmentActivity = activity
        private set
    private var listFragment: ArrayList<Fragment> = listFragment
    private var itemIds: HashMap<Int, Long> = itemIds

    override fun containsItem(itemId: Long): Boolean {
        // Searches the map's values, so an id counts as present only while some position maps to
        // it.
        return itemIds.containsValue(itemId)
    }

    override fun createFragment(position: Int): Fragment {
        // Returns the stored instance at that index instead of constructing a new fragment.
        return listFragment[position]
    }

    override fun getItemId(position: Int): Long {
        // Every position below getItemCount must have an entry, or the non-null assertion throws.
        return itemIds[position]!!
    }

    override fun getItemCount(): Int {
        return listFragment.size
    }
}
