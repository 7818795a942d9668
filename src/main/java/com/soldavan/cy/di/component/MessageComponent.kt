/*
 * Activity-scoped Dagger component that combines AppComponent bindings with MessageModule to
 * inject a MessageActivity.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.MessageModule
import com.soldavan.cy.mvp.ui.activity.MessageActivity
import dagger.Component

@ActivityScope
@Component(modules = arrayOf(MessageModule::class), dependencies = arrayOf(AppComponent::class))
interface MessageComponent{
    fun inject(activity: MessageActivity)
}
