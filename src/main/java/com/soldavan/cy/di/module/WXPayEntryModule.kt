/*
 * Binds the WXPayEntry contract for an activity-scoped Dagger graph, returning the view given to
 * the constructor and a model that Dagger builds.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.mvp.contract.WXPayEntryContract
import com.soldavan.cy.mvp.model.WXPayEntryModel
import dagger.Module
import dagger.Provides

//This module manages WXPayEntryModel and WXPayEntryView
@Module
class WXPayEntryModule(private val view: WXPayEntryContract.View) {
    @ActivityScope
    @Provides
    fun provideWXPayEntryView(): WXPayEntryContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideWXPayEntryModel(model: WXPayEntryModel): WXPayEntryContract.Model {
        return model
    }

}
