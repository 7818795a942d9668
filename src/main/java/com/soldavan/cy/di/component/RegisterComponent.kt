/*
 * Joins AppComponent with RegisterModule in a Dagger component, and its builder needs the
 * AppComponent dependency set before build().
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.RegisterModule
import com.soldavan.cy.mvp.ui.activity.RegisterActivity

import dagger.Component

/**
 * 注册
 */

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(RegisterModule::class))
interface RegisterComponent {
    /**
     * Writes the injected members into the given activity.
     */
    fun inject(activity: RegisterActivity)
}
