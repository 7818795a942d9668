/*
 * Supplies an activity-scoped Dagger graph with the WebView view passed to the constructor and the
 * Dagger-built model as its contract.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.mvp.contract.WebViewContract
import com.soldavan.cy.mvp.model.WebViewModel
import dagger.Module
import dagger.Provides

@Module
//This module manages WebViewModel and WebViewView
class WebViewModule(private val view: WebViewContract.View) {
    @ActivityScope
    @Provides
    fun provideWebViewView(): WebViewContract.View {
        // Returns the same view object the module was constructed with.
        return view
    }

    @ActivityScope
    @Provides
    fun provideWebViewModel(model: WebViewModel): WebViewContract.Model {
        return model
    }

}
