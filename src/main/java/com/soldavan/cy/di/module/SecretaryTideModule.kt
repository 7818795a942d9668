/*
 * Binds the SecretaryTide contract for a fragment-scoped Dagger graph, returning the view given to
 * the constructor and a model that Dagger builds itself.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.FragmentScope
import com.soldavan.cy.mvp.contract.SecretaryTideContract
import com.soldavan.cy.mvp.model.SecretaryTideModel
import dagger.Module
import dagger.Provides

@Module
//This module manages SecretaryTideModel and SecretaryTideView
class SecretaryTideModule(private val view: SecretaryTideContract.View) {
    @FragmentScope
    @Provides
    fun provideSecretaryTideView(): SecretaryTideContract.View {
        return view
    }

    @FragmentScope
    @Provides
    fun provideSecretaryTideModel(model: SecretaryTideModel): SecretaryTideContract.Model {
        return model
    }
}
