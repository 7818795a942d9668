/*
 * Sets up the Accout contract for Dagger: the constructor's view is provided as it is, and
 * AccoutModel stands in for the Model interface.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.mvp.contract.AccoutContract
import com.soldavan.cy.mvp.model.AccoutModel

import dagger.Module
import dagger.Provides

@Module
class AccoutModule(private val view: AccoutContract.View) {

    @ActivityScope
    @Provides
    fun provideAccoutView(): AccoutContract.View {
        return this.view
    }

    /**
     * It is scoped per component, so every injection point in one graph gets the same model.
     */
    @ActivityScope
    @Provides
    fun provideAccoutModel(model: AccoutModel): AccoutContract.Model {
        return model
    }
}
