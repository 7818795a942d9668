/*
 * Makes an activity-scoped Dagger graph from AppComponent and SplashModule.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.SplashModule
import com.soldavan.cy.mvp.ui.activity.SplashActivity

import dagger.Component

/**
 * 启动页面
 */

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(SplashModule::class))
interface SplashComponent {
    fun inject(activity: SplashActivity)
}
