/*
 * Activity-scoped Dagger component that combines AppComponent bindings with OrderListModule to
 * inject an OrderListActivity.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.OrderListModule
import com.soldavan.cy.mvp.ui.activity.OrderListActivity
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(OrderListModule::class), dependencies = arrayOf(AppComponent::class))
interface OrderListComponent{
    fun inject(activity: OrderListActivity)
}
