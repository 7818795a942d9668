/*
 * Binds the MySelfContract View given at construction and MySelfModel as the contract's Model,
 * both in fragment scope, so the fragment's component reuses one instance of each.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.FragmentScope
import com.soldavan.cy.mvp.contract.MySelfContract
import com.soldavan.cy.mvp.model.MySelfModel
import dagger.Module
import dagger.Provides

//构建MySelfModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter层
@Module
class MySelfModule(private val view: MySelfContract.View) {

    @FragmentScope
    @Provides
    fun provideMySelfView(): MySelfContract.View {
        return this.view
    }

    @FragmentScope
    @Provides
    fun provideMySelfModel(model: MySelfModel): MySelfContract.Model {
        return model
    }
}
