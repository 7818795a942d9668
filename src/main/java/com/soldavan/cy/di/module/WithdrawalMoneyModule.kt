/*
 * Binds the WithdrawalMoney contract for an activity-scoped Dagger graph, with the view coming
 * from the constructor and the model from Dagger.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.mvp.contract.WithdrawalMoneyContract
import com.soldavan.cy.mvp.model.WithdrawalMoneyModel
import dagger.Module
import dagger.Provides

@Module
//This module manages WithdrawalMoneyModel and WithdrawalMoneyView
class WithdrawalMoneyModule(private val view: WithdrawalMoneyContract.View) {
    @ActivityScope
    @Provides
    fun provideWithdrawalMoneyView(): WithdrawalMoneyContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideWithdrawalMoneyModel(model: WithdrawalMoneyModel): WithdrawalMoneyContract.Model {
        return model
    }

}
