/*
 * A reduced profile screen: the model fetches the same GirlDetailsBean by user id. The view shows
 * its fields with no auth, progress, sex, video or select actions.
 */
package com.soldavan.cy.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.soldavan.cy.mvp.model.data_bean.BaseResponse
import com.soldavan.cy.mvp.model.data_bean.GirlDetailsBean
import com.soldavan.cy.mvp.ui.adapter.PersonDetailsTag1Adapter
import com.soldavan.cy.mvp.ui.adapter.PersonDetailsTag2Adapter
import io.reactivex.Observable

/**
 * 小姑娘个人详情的contract
 */
interface PersonDetail_UserContract {
    //对于经常使用的关于UI的方法可以声明到AppView中
    //如显示隐藏进度条,和显示文字消息
    interface View : IView{
        fun setHightAndWight(s: String)

        /**
         * City, job and intro are nullable, so profiles missing them can still be displayed.
         */
        fun setCity(city: String?)

        fun setJob(accupation: String?)

        fun setStarNumber(stars: Double)

        fun setTagAdapter(adapter1: PersonDetailsTag1Adapter)

        fun setUserLogo(headUrl: String)

        fun setUserName(username: String)

        /**
         * Age is passed as a ready String, so formatting happens before the call.
         */
        fun setUserAge(toString : String)

        fun setOtherTagAdapter(adapter2: PersonDetailsTag2Adapter)

        fun setUserReadMeStr(intro: String?)
    }

    interface Model : IModel{
        fun getServerPersonDetails(userid: String): Observable<BaseResponse<GirlDetailsBean>>
    }
}
