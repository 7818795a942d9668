/*
 * Activity-scoped Dagger component that depends on AppComponent and installs
 * ChooseServerSuccessModule, which supplies the fields injected into a
 * ChooseServerSuccessActivity.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.ChooseServerSuccessModule
import com.soldavan.cy.mvp.ui.activity.ChooseServerSuccessActivity
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(ChooseServerSuccessModule::class), dependencies = arrayOf(AppComponent::class))
interface ChooseServerSuccessComponent{
    fun inject(activity: ChooseServerSuccessActivity)
}
