/*
 * Model for the more screen; it adds nothing beyond the base repository manager, field-injected
 * Gson and Application, and an onDestroy that only calls the base class.
 */
package com.soldavan.cy.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.mvp.contract.MoreContract

import javax.inject.Inject

@ActivityScope
class MoreModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), MoreContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

}
