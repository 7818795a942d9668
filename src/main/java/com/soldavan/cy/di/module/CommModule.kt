/*
 * Binds CommContract's view, taken from the constructor, and its model, a Dagger-built CommModel,
 * both scoped to the component.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.mvp.contract.CommContract
import com.soldavan.cy.mvp.model.CommModel

import dagger.Module
import dagger.Provides

/**
 * 评论
 */

@Module
class CommModule(private val view: CommContract.View) {

    @ActivityScope
    @Provides
    fun provideCommView(): CommContract.View {
        return this.view
    }

    /**
     * Asking for CommModel directly still works, and this adds the interface binding.
     */
    @ActivityScope
    @Provides
    fun provideCommModel(model: CommModel): CommContract.Model {
        return model
    }
}
