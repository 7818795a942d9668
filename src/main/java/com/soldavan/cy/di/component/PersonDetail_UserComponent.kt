/*
 * Activity-scoped Dagger component that depends on AppComponent and installs
 * PersonDetail_UserModule to inject the fields of a PersonDetail_UserActivity.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.PersonDetail_UserModule
import com.soldavan.cy.mvp.ui.activity.PersonDetail_UserActivity
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(PersonDetail_UserModule::class), dependencies = arrayOf(AppComponent::class))
interface PersonDetail_UserComponent{
    fun inject(activity: PersonDetail_UserActivity)
}
