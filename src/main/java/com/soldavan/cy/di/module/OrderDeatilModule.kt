/*
 * Exposes the OrderDeatilContract View passed in at construction and binds OrderDeatilModel, which
 * the graph must be able to create, as the contract's Model. Both bindings are activity-scoped, so
 * one of each is kept per component.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.mvp.contract.OrderDeatilContract
import com.soldavan.cy.mvp.model.OrderDeatilModel
import dagger.Module
import dagger.Provides

@Module
//构建OrderDeatilModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter层
class OrderDeatilModule(private val view: OrderDeatilContract.View) {

    @ActivityScope
    @Provides
    fun provideOrderDeatilView(): OrderDeatilContract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun provideOrderDeatilModel(model: OrderDeatilModel): OrderDeatilContract.Model {
        return model
    }
}
