/*
 * Binds the OrderList_FContract View given at construction and OrderList_FModel as the contract's
 * Model in fragment scope, keeping one instance of each for every order list page's component.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.FragmentScope
import com.soldavan.cy.mvp.contract.OrderList_FContract
import com.soldavan.cy.mvp.model.OrderList_FModel
import dagger.Module
import dagger.Provides

//构建OrderList_FModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter层
@Module
class OrderList_FModule(private val view: OrderList_FContract.View) {
    @FragmentScope
    @Provides
    fun provideOrderList_FView(): OrderList_FContract.View {
        return this.view
    }

    @FragmentScope
    @Provides
    fun provideOrderList_FModel(model: OrderList_FModel): OrderList_FContract.Model {
        return model
    }
}
