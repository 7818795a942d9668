/*
 * Makes an activity-scoped Dagger component over AppComponent and WebViewModule.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.WebViewModule
import com.soldavan.cy.mvp.ui.activity.WebViewActivity

import dagger.Component

/**
 * h5 界面
 */

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(WebViewModule::class))
interface WebViewComponent {
    fun inject(activity: WebViewActivity)
}
