/*
 * Activity-scoped Dagger component that merges AppComponent bindings with MainModule and injects a
 * MainActivity.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.MainModule
import com.soldavan.cy.mvp.ui.activity.MainActivity
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(MainModule::class), dependencies = arrayOf(AppComponent::class))
interface MainComponent{
    fun inject(activity: MainActivity)
}
