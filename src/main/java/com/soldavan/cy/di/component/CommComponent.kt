/*
 * Activity-scoped Dagger component that merges AppComponent bindings with CommModule and injects a
 * CommActivity.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.CommModule
import com.soldavan.cy.mvp.ui.activity.CommActivity
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(CommModule::class), dependencies = arrayOf(AppComponent::class))
interface CommComponent{
    fun inject(activity: CommActivity)
}
