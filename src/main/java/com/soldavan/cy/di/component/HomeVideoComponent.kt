/*
 * Activity-scoped Dagger component that combines AppComponent bindings with HomeVideoModule to
 * inject a HomeVideoActivity.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.HomeVideoModule
import com.soldavan.cy.mvp.ui.activity.HomeVideoActivity
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(HomeVideoModule::class), dependencies = arrayOf(AppComponent::class))
interface HomeVideoComponent{
    fun inject(activity: HomeVideoActivity)
}
