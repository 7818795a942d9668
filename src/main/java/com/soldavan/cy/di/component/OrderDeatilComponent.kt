/*
 * Activity-scoped Dagger component that depends on AppComponent, installs OrderDeatilModule and
 * injects the fields of an OrderDeatilActivity.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.OrderDeatilModule
import com.soldavan.cy.mvp.ui.activity.OrderDeatilActivity
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(OrderDeatilModule::class), dependencies = arrayOf(AppComponent::class))
interface OrderDeatilComponent{
    fun inject(activity: OrderDeatilActivity)
}
