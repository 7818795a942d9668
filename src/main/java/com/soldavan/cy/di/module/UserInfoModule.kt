/*
 * Binds the UserInfo view and model for an activity-scoped Dagger graph, and the view is fixed
 * when the module is built.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.mvp.contract.UserInfoContract
import com.soldavan.cy.mvp.model.UserInfoModel
import dagger.Module
import dagger.Provides

@Module
//This module manages UserInfoModel and UserInfoView
class UserInfoModule(private val view: UserInfoContract.View) {
    @ActivityScope
    @Provides
    fun provideUserInfoView(): UserInfoContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideUserInfoModel(model: UserInfoModel): UserInfoContract.Model {
        return model
    }

}
