/*
 * Feeds a ViewPager2 a page count fixed by the size given at construction. Its fragments are
 * managed through the activity's fragment manager and lifecycle.
 */
package com.tsengvn.pcs.ui.manager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class DispatchFragmentAdapter(
    val fragmentActivity: FragmentActivity,
    val size: Int
) : FragmentStateAdapter(fragmentActivity) {

    override fun getItemCount(): Int {
        return size
    }

    override fun createFragment(position: Int): Fragment {
        TODO("Not yet implemented")
    }
}
