/*
 * Activity-scoped Dagger component that depends on AppComponent, installs PersonDetailModule and
 * injects the fields of a PersonDetailActivity.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.PersonDetailModule
import com.soldavan.cy.mvp.ui.activity.PersonDetailActivity
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(PersonDetailModule::class), dependencies = arrayOf(AppComponent::class))
interface PersonDetailComponent{
    fun inject(activity: PersonDetailActivity)
}
