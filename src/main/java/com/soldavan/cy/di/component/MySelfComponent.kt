/*
 * Fragment-scoped Dagger component that merges AppComponent bindings with MySelfModule and injects
 * a MySelfFragment.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.soldavan.cy.di.module.MySelfModule
import com.soldavan.cy.mvp.ui.fragment.MySelfFragment
import dagger.Component

@FragmentScope
@Component(modules = [MySelfModule::class], dependencies = [AppComponent::class])
interface MySelfComponent {
    fun inject(fragment: MySelfFragment)
}
