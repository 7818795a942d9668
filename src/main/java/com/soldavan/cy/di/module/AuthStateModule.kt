/*
 * Provides the AuthState view supplied at construction and maps AuthStateModel onto the Model
 * interface for activity-scoped injection.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.mvp.contract.AuthStateContract
import com.soldavan.cy.mvp.model.AuthStateModel

import dagger.Module
import dagger.Provides

@Module
class AuthStateModule(private val view: AuthStateContract.View) {

    /**
     * The module must be created with a view before the component is built, since this returns
     * that stored reference.
     */
    @ActivityScope
    @Provides
    fun provideAuthStateView(): AuthStateContract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun provideAuthStateModel(model: AuthStateModel): AuthStateContract.Model {
        return model
    }
}
