/*
 * Feeds LocationListContract to Dagger: the constructor's view is returned unchanged, and
 * LocationListModel is exposed as the Model type.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.mvp.contract.LocationListContract
import com.soldavan.cy.mvp.model.LocationListModel

import dagger.Module
import dagger.Provides

@Module
class LocationListModule(private val view: LocationListContract.View) {

    /**
     * The activity scope here requires the component that installs this module to be ActivityScope
     * too.
     */
    @ActivityScope
    @Provides
    fun provideLocationListView(): LocationListContract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun provideLocationListModel(model: LocationListModel): LocationListContract.Model {
        return model
    }
}
