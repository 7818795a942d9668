/*
 * Activity-scoped Dagger component that depends on AppComponent, installs CommitAuthModule and
 * injects the fields of a CommitAuthActivity.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.CommitAuthModule
import com.soldavan.cy.mvp.ui.activity.CommitAuthActivity
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(CommitAuthModule::class), dependencies = arrayOf(AppComponent::class))
interface CommitAuthComponent{
    fun inject(activity: CommitAuthActivity)
}
