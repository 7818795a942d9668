/*
 * Serves a fixed list of fragments to a pager, with page i showing mFragments[i] titled
 * mTitles[i]. The page count follows mFragments, so mTitles needs at least as many entries.
 */
package com.soldavan.cy.mvp.ui.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class OrderlistAdapter(fm: FragmentManager, val mFragments: List<Fragment>, val mTitles:Array<String>) : FragmentPagerAdapter(fm) {

    override fun getItem(i: Int): Fragment {
        return mFragments[i]
    }

    override fun getCount(): Int {
        return mFragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mTitles[position]
    }

}
