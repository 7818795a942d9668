/*
 * Provides HomeContract.View from the constructor argument and HomeModel as HomeContract.Model to
 * a Dagger graph, once per scoped component.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.mvp.contract.HomeContract
import com.soldavan.cy.mvp.model.HomeModel

import dagger.Module
import dagger.Provides

@Module
class HomeModule(private val view: HomeContract.View) {

    @ActivityScope
    @Provides
    fun provideHomeView(): HomeContract.View {
        return this.view
    }

    /**
     * It is scoped to the activity, so the model is shared within one component.
     */
    @ActivityScope
    @Provides
    fun provideHomeModel(model: HomeModel): HomeContract.Model {
        return model
    }
}
