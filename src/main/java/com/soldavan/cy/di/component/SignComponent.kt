/*
 * Makes an activity-scoped Dagger component over AppComponent and SignModule.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.SignModule
import com.soldavan.cy.mvp.ui.activity.SignActivity

import dagger.Component

/**
 * 签约
 */

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(SignModule::class))
interface SignComponent {
    /**
     * Injects the activity, and anything taken from AppComponent comes only through the provision
     * methods it exposes.
     */
    fun inject(activity: SignActivity)
}
