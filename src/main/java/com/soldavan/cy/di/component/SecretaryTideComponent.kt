/*
 * Makes a fragment-scoped Dagger component from AppComponent and SecretaryTideModule, with one
 * scoped instance per built component.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.FragmentScope
import com.soldavan.cy.di.module.SecretaryTideModule
import com.soldavan.cy.mvp.ui.fragment.SecretaryTideFragment

import dagger.Component

/**
 * 潮水
 */

@FragmentScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(SecretaryTideModule::class))
interface SecretaryTideComponent {
    fun inject(fragment: SecretaryTideFragment)
}
