/*
 * Gives the order list activity's presenter the OrderListContract View and OrderListModel as its
 * Model, and builds a pager adapter with one OrderList_FFragment per order status. The view is
 * cast to OrderListActivity to reach its fragment manager, and page i is made from mTypeList[i]
 * and shown under mTitleList[i].
 */
package com.soldavan.cy.di.module

import android.support.v4.app.Fragment
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.mvp.contract.OrderListContract
import com.soldavan.cy.mvp.model.OrderListModel
import com.soldavan.cy.mvp.model.data_bean.Order_Type
import com.soldavan.cy.mvp.ui.activity.OrderListActivity
import com.soldavan.cy.mvp.ui.adapter.OrderlistAdapter
import com.soldavan.cy.mvp.ui.fragment.OrderList_FFragment
import dagger.Module
import dagger.Provides

@Module
//构建OrderListModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter层
class OrderListModule(private val view: OrderListContract.View) {
    @ActivityScope
    @Provides
    fun provideOrderListView(): OrderListContract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun provideOrderListModel(model: OrderListModel): OrderListContract.Model {
        return model
    }
    @ActivityScope
    @Provides
    internal fun providePageAdapter(): OrderlistAdapter {
        val mFm = (view as OrderListActivity).supportFragmentManager
        val mFragmentList: MutableList<Fragment> = ArrayList()
        // mTitleList and mTypeList are paired by index, so "全部" goes with Order_Type.All and "待处理"
        // with Order_Type.WAIT_DO. The loop runs over mTitleList, so a title added without a
        // matching type throws ArrayIndexOutOfBoundsException.
        val mTitleList = arrayOf("全部", "待完成", "已完成", "已取消","待处理")

        val mTypeList = arrayOf(Order_Type.All, Order_Type.WILL_COMMIT, Order_Type.ALREADY, Order_Type.CANCLE,Order_Type.WAIT_DO)
        for(i in mTitleList.indices){
            mFragmentList.add(OrderList_FFragment.newInstance(mTypeList[i]))
        }


        return OrderlistAdapter(mFm, mFragmentList, mTitleList)
    }
}
