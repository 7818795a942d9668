/*
 * Builds a fragment-scoped Dagger component from AppComponent and TagHomeModule.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.soldavan.cy.di.module.TagHomeModule
import com.soldavan.cy.mvp.ui.fragment.TagHomeFragment

import dagger.Component

/**
 * This is FragmentScope, not ActivityScope, so any scoped provider in the module must also use
 * FragmentScope.
 */
@FragmentScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(TagHomeModule::class))
interface TagHomeComponent {
    fun inject(fragment: TagHomeFragment)
}
