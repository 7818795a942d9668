/*
 * Declares a place-search screen in which the model maps Tip objects into SearchCacheTipBean items
 * and the view is handed a finished SearchBeanAdapter.
 */
package com.soldavan.cy.mvp.contract

import com.amap.api.services.help.Tip
import com.jess.arms.mvp.IModel
import com.jess.arms.mvp.IView
import com.soldavan.cy.mvp.model.db_bean.SearchCacheTipBean
import com.soldavan.cy.mvp.ui.adapter.SearchBeanAdapter

/**
 * 搜索地点Contract
 */
interface SearchGDContract {
    //对于经常使用的关于UI的方法可以声明到AppView中
    //如显示隐藏进度条,和显示文字消息
    interface View : IView {

        fun setAdapter(searchBeanAdapter: SearchBeanAdapter)
    }

    /**
     * getAllCacheData is nullable while getData is not, so callers must handle a null result from
     * the cache.
     */
    interface Model : IModel {

        /**
         * 把高德的输入提示转换成列表项
         */
        fun getData(list: List<Tip>): List<SearchCacheTipBean>

        /**
         * 本地缓存的搜索记录
         */
        fun getAllCacheData(): List<SearchCacheTipBean>?
    }
}
