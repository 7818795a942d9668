/*
 * Supplies the main activity's presenter with the MainContract.View passed in when the module is
 * built and with MainModel as the contract's Model, all in activity scope. It also builds the
 * bottom tab entries and the ViewPager adapter from the same mTitles array, so tab i, its two
 * icons and page i are matched by index. The adapter borrows its fragment manager from the view,
 * so the view must be able to supply one when the adapter is first requested.
 */
package com.soldavan.cy.di.module

import android.support.v4.app.Fragment
import com.flyco.tablayout.listener.CustomTabEntity
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.R
import com.soldavan.cy.mvp.contract.MainContract
import com.soldavan.cy.mvp.model.MainModel
import com.soldavan.cy.mvp.model.adpter_bean.TabEntity
import com.soldavan.cy.mvp.ui.adapter.HomeViewPagerAdapter
import com.soldavan.cy.mvp.ui.fragment.HomeFragment
import com.soldavan.cy.mvp.ui.fragment.MySelfFragment
import dagger.Module
import dagger.Provides

@Module
//构建MainModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter层
class MainModule(private val view: MainContract.View) {
    @ActivityScope
    @Provides
    fun provideMainView(): MainContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideMainModel(model: MainModel): MainContract.Model {
        return model
    }

    /**
     * mTitles, mIconUnselectIds and mIconSelectIds must keep the same length: provideHomeEntity
     * loops over mTitles indices and reads both icon arrays at each index, so a shorter icon array
     * throws ArrayIndexOutOfBoundsException.
     */
    private val mTitles = arrayOf("约", "我")
    // 未选中icon
    private val mIconUnselectIds = intArrayOf(R.mipmap.main_y_1, R.mipmap.main_me_1)
    // 选中icon
    private val mIconSelectIds = intArrayOf(R.mipmap.main_y_2, R.mipmap.main_me_2)
    @ActivityScope
    @Provides
    fun provideHomeEntity(): ArrayList<CustomTabEntity> {
        val mTabEntities = ArrayList<CustomTabEntity>()

        for (i in mTitles.indices) {
            // TabEntity takes the selected icon before the unselected one, the reverse of the
            // field order above.
            mTabEntities.add(TabEntity(mTitles[i], mIconSelectIds[i], mIconUnselectIds[i]))
        }
        return mTabEntities
    }
    @ActivityScope
    @Provides
    internal fun provideHomeVpAdapter(): HomeViewPagerAdapter {
        val mFragments = ArrayList<Fragment>()
        // The fragment order must follow mTitles, so HomeFragment at index 0 sits under the first
        // title and MySelfFragment at index 1 under the second.
        mFragments.add(HomeFragment.newInstance())
        mFragments.add(MySelfFragment.newInstance())
        return HomeViewPagerAdapter(view.getFragmentManager_(), mFragments, mTitles)
    }
}
