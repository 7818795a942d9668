/*
 * Wires SendOrderActivity through a Dagger component made from AppComponent and SendOrderModule.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.SendOrderModule
import com.soldavan.cy.mvp.ui.activity.SendOrderActivity

import dagger.Component

/**
 * Any scoped provider in SendOrderModule must carry this same ActivityScope for the graph to
 * compile.
 */
@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(SendOrderModule::class))
interface SendOrderComponent {
    fun inject(activity: SendOrderActivity)
}
