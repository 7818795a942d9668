/*
 * Activity-scoped model for ChooseServerSuccessContract with no requests defined. The repository
 * manager comes through the constructor, while Gson and Application are injected into fields
 * afterwards.
 */
package com.soldavan.cy.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.mvp.contract.ChooseServerSuccessContract

import javax.inject.Inject

@ActivityScope
class ChooseServerSuccessModel
@Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), ChooseServerSuccessContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
