/*
 * Declares the contract that DaggerTagHomeComponent wires: the model builds a TagsAdapterSendOrder
 * from a tab title, and the view only receives that adapter.
 */
package com.soldavan.cy.mvp.contract

import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.soldavan.cy.mvp.ui.adapter.TagsAdapterSendOrder

/**
 * 更多页面中每个分类页签的Contract
 */
interface TagHomeContract {
    //对于经常使用的关于UI的方法可以声明到AppView中
    //如显示隐藏进度条,和显示文字消息
    interface View : IView {

        fun setAdapter(tagsAdapterSendOrder: TagsAdapterSendOrder)
    }

    interface Model : IModel {

        /**
         * 按页签标题生成该分类的标签列表
         */
        fun getAdapter(title: String): TagsAdapterSendOrder
    }
}
