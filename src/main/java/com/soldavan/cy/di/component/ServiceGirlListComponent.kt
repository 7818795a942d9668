/*
 * Combines AppComponent with ServiceGirlListModule in a Dagger component for injecting
 * ServiceGirlListActivity.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.ServiceGirlListModule
import com.soldavan.cy.mvp.ui.activity.ServiceGirlListActivity

import dagger.Component

/**
 * 服务列表
 */

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(ServiceGirlListModule::class))
interface ServiceGirlListComponent {
    fun inject(activity: ServiceGirlListActivity)
}
