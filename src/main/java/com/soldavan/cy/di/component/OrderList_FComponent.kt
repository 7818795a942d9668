/*
 * Fragment-scoped Dagger component that depends on AppComponent, installs OrderList_FModule and
 * injects the fields of an OrderList_FFragment.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.soldavan.cy.di.module.OrderList_FModule
import com.soldavan.cy.mvp.ui.fragment.OrderList_FFragment
import dagger.Component

@FragmentScope
@Component(modules = arrayOf(OrderList_FModule::class), dependencies = arrayOf(AppComponent::class))
interface OrderList_FComponent{
    fun inject(fragment: OrderList_FFragment)
}
