/*
 * Binds the SearchGDContract View passed in at construction and SearchGDModel as the contract's
 * Model, both activity-scoped, so the presenter and the rest of the component share one instance
 * of each.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.mvp.contract.SearchGDContract
import com.soldavan.cy.mvp.model.SearchGDModel
import dagger.Module
import dagger.Provides

@Module
//构建SearchGDModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter层
class SearchGDModule(private val view: SearchGDContract.View) {
    @ActivityScope
    @Provides
    fun provideSearchGDView(): SearchGDContract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun provideSearchGDModel(model: SearchGDModel): SearchGDContract.Model {
        return model
    }
}
