/*
 * Combines AppComponent bindings with ReportModule, and scoped providers give one instance for
 * each built component.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.ReportModule
import com.soldavan.cy.mvp.ui.activity.ReportActivity

import dagger.Component

/**
 * 举报界面
 */

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(ReportModule::class))
interface ReportComponent {
    fun inject(activity: ReportActivity)
}
