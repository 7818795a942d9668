/*
 * Activity-scoped Dagger component that depends on AppComponent, installs LocationListModule and
 * injects the fields of a LocationListActivity.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.LocationListModule
import com.soldavan.cy.mvp.ui.activity.LocationListActivity
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(LocationListModule::class), dependencies = arrayOf(AppComponent::class))
interface LocationListComponent{
    fun inject(activity: LocationListActivity)
}
