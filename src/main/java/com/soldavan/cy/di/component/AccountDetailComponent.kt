/*
 * Activity-scoped Dagger component that depends on AppComponent, installs AccountDetailModule and
 * injects the fields of an AccountDetailActivity.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.AccountDetailModule
import com.soldavan.cy.mvp.ui.activity.AccountDetailActivity
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(AccountDetailModule::class), dependencies = arrayOf(AppComponent::class))
interface AccountDetailComponent{
    fun inject(activity: AccountDetailActivity)
}
