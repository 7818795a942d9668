/*
 * Binds the PersonDetailContract View passed in at construction and PersonDetailModel as the
 * contract's Model in activity scope, so the presenter and anything else in the component share
 * one instance of each.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.mvp.contract.PersonDetailContract
import com.soldavan.cy.mvp.model.PersonDetailModel
import dagger.Module
import dagger.Provides

//构建PersonDetailModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter层
@Module
class PersonDetailModule(private val view: PersonDetailContract.View) {

    @ActivityScope
    @Provides
    fun providePersonDetailView(): PersonDetailContract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun providePersonDetailModel(model: PersonDetailModel): PersonDetailContract.Model {
        return model
    }
}
