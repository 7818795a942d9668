/*
 * Dagger component for activity scope that takes shared bindings from AppComponent, adds
 * AboutMeModule and injects an AboutMeActivity.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.AboutMeModule
import com.soldavan.cy.mvp.ui.activity.AboutMeActivity
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(AboutMeModule::class), dependencies = arrayOf(AppComponent::class))
interface AboutMeComponent{
    fun inject(activity: AboutMeActivity)
}
