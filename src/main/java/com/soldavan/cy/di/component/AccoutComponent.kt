/*
 * Activity-scoped Dagger component that uses AppComponent as a dependency, installs AccoutModule
 * and injects an AccoutActivity.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.AccoutModule
import com.soldavan.cy.mvp.ui.activity.AccoutActivity
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(AccoutModule::class), dependencies = arrayOf(AppComponent::class))
interface AccoutComponent{
    fun inject(activity: AccoutActivity)
}
