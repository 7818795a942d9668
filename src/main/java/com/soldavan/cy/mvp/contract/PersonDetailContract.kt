/*
 * Shows a service person's profile. The model fetches a GirlDetailsBean by user id and posts
 * selectGirls for an order and a seller. The view fills in stats, tags, avatar, a preview image
 * and video playback.
 */
package com.soldavan.cy.mvp.contract

import android.content.Context
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.soldavan.cy.mvp.model.OrderResult
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.GirlDetailsBean
import com.soldavan.cy.mvp.ui.adapter.PersonDetailsTag1Adapter
import com.soldavan.cy.mvp.ui.adapter.PersonDetailsTag2Adapter
import io.reactivex.Observable

/**
 * 小姑娘个人详情的contract
 */
interface PersonDetailContract {
    //对于经常使用的关于UI的方法可以声明到AppView中
    //如显示隐藏进度条,和显示文字消息
    interface View : IView{
        fun isAuthenticated(authenticated: Boolean)

        fun setHightAndWight(s: String)

        fun setCity(city: String?)

        fun setJob(accupation: String?)

        fun setStarNumber(stars: Double)

        /**
         * Three separate Double progress setters sit beside the Double star count.
         */
        fun setProgress1(progress1: Double)

        fun setProgress2(progress2: Double)

        fun setProgress3(progress3: Double)

        fun setTagAdapter(adapter1: PersonDetailsTag1Adapter)

        fun setUserLogo(headUrl: String)

        fun setUserName(username: String)

        fun setUserAge(toString : String)

        fun setOtherTagAdapter(adapter2: PersonDetailsTag2Adapter)

        /**
         * Sex arrives as the raw Int gendal, so the view does the mapping for display.
         */
        fun setSex(gendal: Int)

        fun getAty(): Context?

        fun startPlay(videoUrl: String)

        fun setPrevideImage(imageUrl: String)

        fun setUserReadMeStr(intro: String?)
    }

    interface Model : IModel{

        fun getServerPersonDetails(userid: String): Observable<BaseResponse<GirlDetailsBean>>

        /**
         * Selecting returns an OrderResult, the same wrapper type that the order actions return.
         */
        fun selectGirls(orderId: String, seller: String): Observable<BaseResponse<OrderResult>>
    }
}
