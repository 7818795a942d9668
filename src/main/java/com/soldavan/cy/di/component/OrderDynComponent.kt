/*
 * Fragment-scoped Dagger component that combines AppComponent bindings with OrderDynModule to
 * inject an OrderDynFragment.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.soldavan.cy.di.module.OrderDynModule
import com.soldavan.cy.mvp.ui.fragment.OrderDynFragment
import dagger.Component

@FragmentScope
@Component(modules = arrayOf(OrderDynModule::class), dependencies = arrayOf(AppComponent::class))
interface OrderDynComponent{
    fun inject(fragment: OrderDynFragment)
}
