/*
 * Links AppComponent and SettingModule into an activity-scoped Dagger graph.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.SettingModule
import com.soldavan.cy.mvp.ui.activity.SettingActivity

import dagger.Component

/**
 * 设置
 */

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(SettingModule::class))
interface SettingComponent {
    fun inject(activity: SettingActivity)
}
