/*
 * Pages a fixed list of fragments in a ViewPager, taking each tab title from the title array at
 * the same index.
 */
package com.soldavan.cy.mvp.ui.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class HomeViewPagerAdapter(var fm: FragmentManager,
                           var mFragments: List<Fragment>,
                           var mTitles: Array<String>
) : FragmentPagerAdapter(fm) {

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // mTitles needs at least as many entries as mFragments, or this throws for the later
        // pages.
        return mTitles[position]
    }
}
