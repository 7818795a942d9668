/*
 * Serves a fixed fragment list to a ViewPager and uses the title list entry at the same index as
 * each page title, so the title list must be at least as long as the fragment list.
 */
package com.soldavan.cy.mvp.ui.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class MoreAdapter(private val mFragments: List<Fragment>,
                  private val mTitles: List<String>,
                  private val fm: FragmentManager) : FragmentPagerAdapter(fm) {


    override fun getItem(position: Int): Fragment {
        return mFragments.get(position)
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mTitles.get(position)
    }
}
