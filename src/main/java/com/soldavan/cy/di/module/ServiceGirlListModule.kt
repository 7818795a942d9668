/*
 * Gives an activity-scoped Dagger graph the ServiceGirlList view passed to the constructor and the
 * model typed as its contract.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.mvp.contract.ServiceGirlListContract
import com.soldavan.cy.mvp.model.ServiceGirlListModel
import dagger.Module
import dagger.Provides

@Module
//This module manages ServiceGirlListModel and ServiceGirlListView
class ServiceGirlListModule(private val view: ServiceGirlListContract.View) {
    @ActivityScope
    @Provides
    fun provideServiceGirlListView(): ServiceGirlListContract.View {
        return view
    }

    /**
     * Under ActivityScope, one component reuses the same instance for every injection.
     */
    @ActivityScope
    @Provides
    fun provideServiceGirlListModel(model: ServiceGirlListModel): ServiceGirlListContract.Model {
        return model
    }

}
