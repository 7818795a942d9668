/*
 * Binds the OrderDynContract View given at construction and OrderDynModel as the contract's Model
 * in fragment scope, so the fragment's presenter and component share one instance of each.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.FragmentScope
import com.soldavan.cy.mvp.contract.OrderDynContract
import com.soldavan.cy.mvp.model.OrderDynModel
import dagger.Module
import dagger.Provides

@Module
//构建OrderDynModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter层
class OrderDynModule(private val view: OrderDynContract.View) {

    @FragmentScope
    @Provides
    fun provideOrderDynView(): OrderDynContract.View {
        return this.view
    }

    @FragmentScope
    @Provides
    fun provideOrderDynModel(model: OrderDynModel): OrderDynContract.Model {
        return model
    }
}
