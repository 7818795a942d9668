/*
 * Makes an activity-scoped Dagger component over AppComponent and WithdrawalMoneyModule.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.WithdrawalMoneyModule
import com.soldavan.cy.mvp.ui.activity.WithdrawalMoneyActivity

import dagger.Component

/**
 * 提现
 */

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(WithdrawalMoneyModule::class))
interface WithdrawalMoneyComponent {
    fun inject(activity: WithdrawalMoneyActivity)
}
