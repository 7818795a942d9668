/*
 * Activity-scoped Dagger component that combines AppComponent bindings with AddServerModule to
 * inject an AddServerActivity.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.AddServerModule
import com.soldavan.cy.mvp.ui.activity.AddServerActivity
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(AddServerModule::class), dependencies = arrayOf(AppComponent::class))
interface AddServerComponent{
    fun inject(activity: AddServerActivity)
}
