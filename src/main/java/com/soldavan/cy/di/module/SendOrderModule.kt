/*
 * Binds the SendOrder contract for an activity-scoped Dagger graph, so the view must be passed in
 * when the module is created.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.mvp.contract.SendOrderContract
import com.soldavan.cy.mvp.model.SendOrderModel
import dagger.Module
import dagger.Provides

@Module
//This module manages SendOrderModel and SendOrderView
class SendOrderModule(private val view: SendOrderContract.View) {
    @ActivityScope
    @Provides
    fun provideSendOrderView(): SendOrderContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideSendOrderModel(model: SendOrderModel): SendOrderContract.Model {
        return model
    }

}
