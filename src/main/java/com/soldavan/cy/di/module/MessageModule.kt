/*
 * Gives an activity-scoped presenter the MessageContract View and MessageModel as its Model, plus
 * the two page titles and a pager adapter holding OrderDynFragment and SecretaryTideFragment. The
 * adapter gets its fragment manager by casting the injected view, so the view passed in must be an
 * AppCompatActivity.
 */
package com.soldavan.cy.di.module

import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.mvp.contract.MessageContract
import com.soldavan.cy.mvp.model.MessageModel
import com.soldavan.cy.mvp.ui.adapter.MsgAdapter
import com.soldavan.cy.mvp.ui.fragment.OrderDynFragment
import com.soldavan.cy.mvp.ui.fragment.SecretaryTideFragment
import dagger.Module
import dagger.Provides

@Module
//构建MessageModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter层
class MessageModule(private val view: MessageContract.View) {
    @ActivityScope
    @Provides
    fun provideMessageView(): MessageContract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun provideMessageModel(model: MessageModel): MessageContract.Model {
        return model
    }
    @ActivityScope
    @Provides
    internal fun provideTitles(): Array<String> {
        // These titles reach the adapter's users separately from the adapter, so title i matches
        // page i only because both lists keep the same order.
        return arrayOf("订单动态", "潮约秘书")
    }
    @ActivityScope
    @Provides
    internal fun provideMsgAdapter(): MsgAdapter {
        // If the view is not an AppCompatActivity, this cast throws ClassCastException the first
        // time the adapter is provided.
        val mFm = (view as AppCompatActivity).supportFragmentManager
        val mFragmentList: MutableList<Fragment> = ArrayList()
        mFragmentList.add(OrderDynFragment.newInstance())
        mFragmentList.add(SecretaryTideFragment.newInstance())
        return MsgAdapter(mFm, mFragmentList)
    }

}
