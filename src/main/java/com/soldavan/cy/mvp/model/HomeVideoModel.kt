/*
 * Model for the home video screen; it holds only the repository manager from its base class and
 * the field-injected Gson and Application, and its onDestroy just calls the base class.
 */
package com.soldavan.cy.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.mvp.contract.HomeVideoContract

import javax.inject.Inject

@ActivityScope
class HomeVideoModel @Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), HomeVideoContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }

}
