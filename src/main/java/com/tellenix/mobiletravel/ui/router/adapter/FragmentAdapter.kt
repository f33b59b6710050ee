package com.tellenix.mobiletravel.ui.router.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

// The base adapter is given no host fragment
class FragmentAdapter protected constructor() : FragmentStateAdapter(null as Fragment) {

    lateinit var activity: FragmentActivity
        private set
    private lateinit var listFragment: ArrayList<Fragment>
    private lateinit var itemIds: HashMap<Int, Long>

    override fun containsItem(itemId: Long): Boolean {
        return itemIds.containsValue(itemId)
    }

    override fun createFragment(position: Int): Fragment {
        return listFragment[position]
    }

    /**
     * Throws if no id was stored for the position. containsItem looks ids up by value, so each
     * fragment needs its own id.
     */
    override fun getItemId(position: Int): Long {
        return itemIds[position]!!
    }

    override fun getItemCount(): Int {
        return listFragment.size
    }
}
