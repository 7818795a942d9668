/*
 * Feeds the account-detail contract into Dagger, returning the view passed at construction and
 * binding AccountDetailModel to AccountDetailContract.Model.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.mvp.contract.AccountDetailContract
import com.soldavan.cy.mvp.model.AccountDetailModel

import dagger.Module
import dagger.Provides

/**
 * 明细
 */

@Module
class AccountDetailModule(private val view: AccountDetailContract.View) {

    /**
     * Dagger cannot build the view, so it comes from the module instance the caller supplies.
     */
    @ActivityScope
    @Provides
    fun provideAccountDetailView(): AccountDetailContract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun provideAccountDetailModel(model: AccountDetailModel): AccountDetailContract.Model {
        return model
    }
}
