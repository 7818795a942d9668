/*
 * Model for the message screen with no requests of its own: it keeps only the base repository
 * manager, the injected Gson and Application, and an onDestroy that passes through to the base
 * class.
 */
package com.soldavan.cy.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.mvp.contract.MessageContract

import javax.inject.Inject

@ActivityScope
class MessageModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), MessageContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

}
