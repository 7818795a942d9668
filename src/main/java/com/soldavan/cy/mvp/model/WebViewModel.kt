/*
 * Activity-scoped model for the WebView screen that Dagger builds with the repository manager and
 * fills with Application and Gson by field injection; it adds no data calls beyond BaseModel.
 */
package com.soldavan.cy.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.mvp.contract.WebViewContract

import javax.inject.Inject

@ActivityScope
class WebViewModel @Inject constructor(repositoryManager: IRepositoryManager)
    : BaseModel(repositoryManager), WebViewContract.Model {

    @Inject
    lateinit var mApplication: Application

    @Inject
    lateinit var mGson: Gson

    override fun onDestroy() {
        super.onDestroy()
    }

}
