/*
 * Gives the presenter the MoreContract View and MoreModel as its Model, and builds a pager adapter
 * with one TagHomeFragment for each category title. The view is cast to MoreActivity to reach its
 * fragment manager, so this module's adapter can be built only for that activity.
 */
package com.soldavan.cy.di.module

import android.support.v4.app.Fragment
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.mvp.contract.MoreContract
import com.soldavan.cy.mvp.model.MoreModel
import com.soldavan.cy.mvp.ui.activity.MoreActivity
import com.soldavan.cy.mvp.ui.adapter.MoreAdapter
import com.soldavan.cy.mvp.ui.fragment.TagHomeFragment
import dagger.Module
import dagger.Provides

@Module
//构建MoreModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter层
class MoreModule(private val view: MoreContract.View) {
    @ActivityScope
    @Provides
    fun provideMoreView(): MoreContract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun provideMoreModel(model: MoreModel): MoreContract.Model {
        return model
    }

    @ActivityScope
    @Provides
    fun providePageAdapter(): MoreAdapter {
        val mFm = (view as MoreActivity).supportFragmentManager
        val mFragmentList: MutableList<Fragment> = ArrayList()
        // Each title is also handed to TagHomeFragment.newInstance, so adding a title here adds
        // both a tab and a page for that category.
        val mTitleList = listOf("热门推荐", "运动健康", "教育培训", "丽人时尚", "休闲娱乐")
        for (string in mTitleList) {
            mFragmentList.add(TagHomeFragment.newInstance(string))
        }
        // This adapter takes its arguments in the order fragments, titles, fragment manager, which
        // differs from the other adapters in these modules.
        return MoreAdapter(mFragmentList, mTitleList, mFm)
    }
}
