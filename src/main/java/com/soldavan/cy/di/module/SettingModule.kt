/*
 * Binds the Setting contract's view and model for an activity-scoped Dagger graph, taking the view
 * from the constructor.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.mvp.contract.SettingContract
import com.soldavan.cy.mvp.model.SettingModel
import dagger.Module
import dagger.Provides

@Module
//This module manages SettingModel and SettingView
class SettingModule(private val view: SettingContract.View) {
    @ActivityScope
    @Provides
    fun provideSettingView(): SettingContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideSettingModel(model: SettingModel): SettingContract.Model {
        return model
    }
}
