/*
 * Gives an activity-scoped Dagger graph the Splash view passed to the constructor and the model
 * that Dagger creates.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.mvp.contract.SplashContract
import com.soldavan.cy.mvp.model.SplashModel
import dagger.Module
import dagger.Provides

@Module
//This module manages SplashModel and SplashView
class SplashModule(private val view: SplashContract.View) {
    @ActivityScope
    @Provides
    fun provideSplashView(): SplashContract.View {
        return view
    }

    /**
     * Scoping ties both bindings to the lifetime of the component.
     */
    @ActivityScope
    @Provides
    fun provideSplashModel(model: SplashModel): SplashContract.Model {
        return model
    }

}
