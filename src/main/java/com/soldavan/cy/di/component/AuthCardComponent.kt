/*
 * Activity-scoped Dagger component that combines AppComponent bindings with AuthCardModule to
 * inject an AuthCardActivity.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.AuthCardModule
import com.soldavan.cy.mvp.ui.activity.AuthCardActivity
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(AuthCardModule::class), dependencies = arrayOf(AppComponent::class))
interface AuthCardComponent{
    fun inject(activity: AuthCardActivity)
}
