/*
 * Returns the view handed to the constructor and exposes AuthCardModel through
 * AuthCardContract.Model, both activity-scoped.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.mvp.contract.AuthCardContract
import com.soldavan.cy.mvp.model.AuthCardModel

import dagger.Module
import dagger.Provides

@Module
class AuthCardModule(private val view: AuthCardContract.View) {

    @ActivityScope
    @Provides
    fun provideAuthCardView(): AuthCardContract.View {
        return this.view
    }

    /**
     * Binding the concrete model to the interface lets injection points ask only for the contract
     * type.
     */
    @ActivityScope
    @Provides
    fun provideAuthCardModel(model: AuthCardModel): AuthCardContract.Model {
        return model
    }
}
