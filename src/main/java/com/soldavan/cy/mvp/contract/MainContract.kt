/*
 * Backs the bottom-tab main screen. The model fetches a MySelfNumber count and downloads an APK as
 * a raw ResponseBody. The view sets up tabs and badges and navigates to messages, order details or
 * H5 pages.
 */
package com.soldavan.cy.mvp.contract

import android.support.v4.app.FragmentManager
import com.flyco.tablayout.listener.CustomTabEntity
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.MySelfNumber
import com.soldavan.cy.mvp.ui.adapter.HomeViewPagerAdapter
import io.reactivex.Observable
import okhttp3.ResponseBody

/**
 * 主页(BottomViewPager)Contract
 */
interface MainContract {
    //对于经常使用的关于UI的方法可以声明到AppView中
    //如显示隐藏进度条,和显示文字消息
    interface View : IView{

        /**
         * All three navigation targets take a nullable id or URL, so callers may pass values that
         * are missing.
         */
        fun toMsgPage(msgid: String?)

        fun toOrderdetail(orderid: String?)

        fun toH5Page(url: String?)

        fun setHot(number: Int)

        fun setTabData(mTabEntities: ArrayList<CustomTabEntity>, homeAdapter: HomeViewPagerAdapter)

        fun getFragmentManager_(): FragmentManager

        fun addFragmentHot(myNumber: MySelfNumber)

    }

    interface Model : IModel {

        fun getMyselfPortNumber(): Observable<BaseResponse<MySelfNumber>>

        fun downloadApk(): Observable<ResponseBody>
    }
}
