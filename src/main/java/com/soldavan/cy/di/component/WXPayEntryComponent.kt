/*
 * Builds the Dagger component for WXPayEntryActivity, which sits in the wxapi package rather than
 * the ui package.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.WXPayEntryModule
import com.soldavan.cy.wxapi.WXPayEntryActivity

import dagger.Component

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(WXPayEntryModule::class))
interface WXPayEntryComponent {
    fun inject(activity: WXPayEntryActivity)
}
