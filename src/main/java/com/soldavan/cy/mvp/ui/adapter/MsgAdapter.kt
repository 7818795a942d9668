/*
 * Pages a fixed fragment list without titles; getFragment returns the same fragment as getItem so
 * callers can reach a page's fragment by index.
 */
package com.soldavan.cy.mvp.ui.adapter

import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import android.support.v4.app.FragmentPagerAdapter

class MsgAdapter(fm: FragmentManager, val mFragments: List<Fragment>) : FragmentPagerAdapter(fm) {
    override fun getCount(): Int {
        return mFragments.size
    }

    fun getFragment(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getItem(position: Int): Fragment {
        return mFragments[position]
    }

}
