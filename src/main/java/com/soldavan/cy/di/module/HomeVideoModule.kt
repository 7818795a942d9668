/*
 * Exposes the HomeVideo view passed at construction and HomeVideoModel under its contract
 * interface, each activity-scoped within Dagger.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.mvp.contract.HomeVideoContract
import com.soldavan.cy.mvp.model.HomeVideoModel

import dagger.Module
import dagger.Provides

@Module
class HomeVideoModule(private val view: HomeVideoContract.View) {

    @ActivityScope
    @Provides
    fun provideHomeVideoView(): HomeVideoContract.View {
        return this.view
    }

    /**
     * Without this binding, requests for HomeVideoContract.Model would have no provider and the
     * graph would not compile.
     */
    @ActivityScope
    @Provides
    fun provideHomeVideoModel(model: HomeVideoModel): HomeVideoContract.Model {
        return model
    }
}
