/*
 * Activity-scoped Dagger component that combines AppComponent bindings with AuthStateModule to
 * inject an AuthStateActivity.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.AuthStateModule
import com.soldavan.cy.mvp.ui.activity.AuthStateActivity
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(AuthStateModule::class), dependencies = arrayOf(AppComponent::class))
interface AuthStateComponent{
    fun inject(activity: AuthStateActivity)
}
