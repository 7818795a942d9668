/*
 * Binds the PersonDetail_UserContract View given at construction and PersonDetail_UserModel as the
 * contract's Model in activity scope. The model is created by the graph, and this module only
 * exposes it under the contract's Model type.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.mvp.contract.PersonDetail_UserContract
import com.soldavan.cy.mvp.model.PersonDetail_UserModel
import dagger.Module
import dagger.Provides

@Module
//构建PersonDetail_UserModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter层
class PersonDetail_UserModule(private val view: PersonDetail_UserContract.View) {

    @ActivityScope
    @Provides
    fun providePersonDetail_UserView(): PersonDetail_UserContract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun providePersonDetail_UserModel(model: PersonDetail_UserModel): PersonDetail_UserContract.Model {
        return model
    }
}
