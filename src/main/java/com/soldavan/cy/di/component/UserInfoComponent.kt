/*
 * Joins AppComponent with UserInfoModule in an activity-scoped Dagger component.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.UserInfoModule
import com.soldavan.cy.mvp.ui.activity.UserInfoActivity

import dagger.Component

/**
 * 用户详情
 */

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(UserInfoModule::class))
interface UserInfoComponent {
    fun inject(activity: UserInfoActivity)
}
