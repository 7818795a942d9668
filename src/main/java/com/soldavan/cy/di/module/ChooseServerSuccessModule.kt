/*
 * Provides for ChooseServerSuccessContract: it returns the stored view and exposes
 * ChooseServerSuccessModel as ChooseServerSuccessContract.Model.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.mvp.contract.ChooseServerSuccessContract
import com.soldavan.cy.mvp.model.ChooseServerSuccessModel

import dagger.Module
import dagger.Provides

@Module
class ChooseServerSuccessModule(private val view: ChooseServerSuccessContract.View) {

    @ActivityScope
    @Provides
    fun provideChooseServerSuccessView(): ChooseServerSuccessContract.View {
        return this.view
    }

    /**
     * Dagger constructs the concrete model and this method only widens it to the interface, while
     * the scope keeps a single instance per component.
     */
    @ActivityScope
    @Provides
    fun provideChooseServerSuccessModel(model: ChooseServerSuccessModel): ChooseServerSuccessContract.Model {
        return model
    }
}
