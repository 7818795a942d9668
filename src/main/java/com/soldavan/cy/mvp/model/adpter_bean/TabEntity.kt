/*
 * Adapts a title and two icon Ints to FlycoTabLayout's CustomTabEntity. Init copies the
 * constructor title into the lateinit field, so getTabTitle never reads it uninitialized.
 */
package com.soldavan.cy.mvp.model.adpter_bean

import com.flyco.tablayout.listener.CustomTabEntity

class TabEntity(title: String, var selectedIcon: Int, var unSelectedIcon: Int) : CustomTabEntity {

    lateinit var title: String

    init {
        this.title = title
    }

    override fun getTabTitle(): String {
        return title
    }

    override fun getTabSelectedIcon(): Int {
        return selectedIcon
    }

    override fun getTabUnselectedIcon(): Int {
        return unSelectedIcon
    }
}
