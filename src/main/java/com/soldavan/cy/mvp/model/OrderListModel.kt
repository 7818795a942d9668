/*
 * An activity-scoped model that declares no requests of its own; it only receives the repository
 * manager through its constructor and Gson and Application through field injection, to satisfy
 * OrderListContract.Model.
 */
package com.soldavan.cy.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.mvp.contract.OrderListContract

import javax.inject.Inject

@ActivityScope
class OrderListModel @Inject constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), OrderListContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

}
