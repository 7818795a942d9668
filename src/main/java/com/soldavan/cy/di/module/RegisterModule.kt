/*
 * Binds the RegisterContract View passed in at construction and RegisterModel as the contract's
 * Model, both activity-scoped, so the registration presenter's component keeps one instance of
 * each.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.mvp.contract.RegisterContract
import com.soldavan.cy.mvp.model.RegisterModel
import dagger.Module
import dagger.Provides

@Module
//构建RegisterModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter层
class RegisterModule(private val view: RegisterContract.View) {

    @ActivityScope
    @Provides
    fun provideRegisterView(): RegisterContract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun provideRegisterModel(model: RegisterModel): RegisterContract.Model {
        return model
    }
}
