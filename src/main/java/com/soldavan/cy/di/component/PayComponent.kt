/*
 * Activity-scoped Dagger component that merges AppComponent bindings with PayModule and injects a
 * PayActivity.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.PayModule
import com.soldavan.cy.mvp.ui.activity.PayActivity
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(PayModule::class), dependencies = arrayOf(AppComponent::class))
interface PayComponent{
    fun inject(activity: PayActivity)
}
