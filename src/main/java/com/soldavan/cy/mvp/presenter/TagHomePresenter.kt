/*
 * Asks the model for a tag adapter built from a title and hands it to the view. Each getData call
 * replaces the stored adapter with a new one from the model.
 */
package com.soldavan.cy.mvp.presenter

import android.app.Application
import com.jess.arms.di.scope.FragmentScope
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import com.soldavan.cy.mvp.contract.TagHomeContract
import com.soldavan.cy.mvp.ui.adapter.TagsAdapterSendOrder
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class TagHomePresenter @Inject constructor(model: TagHomeContract.Model, rootView: TagHomeContract.View) : BasePresenter<TagHomeContract.Model, TagHomeContract.View>(model, rootView) {
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    private lateinit var tagsAdapterSendOrder: TagsAdapterSendOrder
    override fun onDestroy() {
        super.onDestroy()
    }
    fun getData(title : String) {
        // The model builds the adapter from the title, and the view receives that same instance on
        // the next line.
        tagsAdapterSendOrder = mModel.getAdapter(title)
        mRootView.setAdapter(tagsAdapterSendOrder)
    }
}
