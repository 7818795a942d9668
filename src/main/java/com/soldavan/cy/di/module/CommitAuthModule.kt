/*
 * Puts the CommitAuth view from the constructor, and CommitAuthModel typed as the contract's
 * Model, into an activity-scoped Dagger graph.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.mvp.contract.CommitAuthContract
import com.soldavan.cy.mvp.model.CommitAuthModel

import dagger.Module
import dagger.Provides

@Module
class CommitAuthModule(private val view: CommitAuthContract.View) {

    /**
     * Always returns the same object passed in, however many times it is injected.
     */
    @ActivityScope
    @Provides
    fun provideCommitAuthView(): CommitAuthContract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun provideCommitAuthModel(model: CommitAuthModel): CommitAuthContract.Model {
        return model
    }
}
