/*
 * Supplies the model that WXPayEntryContract requires, with no logic beyond passing onDestroy to
 * BaseModel and receiving an injected Gson and Application.
 */
package com.soldavan.cy.mvp.model

import android.app.Application
import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.mvp.contract.WXPayEntryContract
import javax.inject.Inject

@ActivityScope
class WXPayEntryModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), WXPayEntryContract.Model {


    override fun onDestroy() {
        super.onDestroy()
    }

    @Inject
    lateinit var mGson: Gson

    @Inject
    lateinit var mApplication: Application
}
