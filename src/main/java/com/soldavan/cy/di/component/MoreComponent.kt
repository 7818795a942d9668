/*
 * Activity-scoped Dagger component that merges AppComponent bindings with MoreModule and injects a
 * MoreActivity.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.MoreModule
import com.soldavan.cy.mvp.ui.activity.MoreActivity
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(MoreModule::class), dependencies = arrayOf(AppComponent::class))
interface MoreComponent{
    fun inject(activity: MoreActivity)
}
