/*
 * Dagger component that injects a HomeFragment, using ActivityScope rather than FragmentScope,
 * with HomeModule plus AppComponent bindings.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.HomeModule
import com.soldavan.cy.mvp.ui.fragment.HomeFragment
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(HomeModule::class), dependencies = arrayOf(AppComponent::class))
interface HomeComponent{
    fun inject(fragment: HomeFragment)
}
