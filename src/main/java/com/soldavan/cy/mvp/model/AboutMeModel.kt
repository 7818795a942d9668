/*
 * Activity-scoped model for AboutMeContract that adds no requests of its own. Dagger builds it
 * with the repository manager, then fills the Gson and Application fields.
 */
package com.soldavan.cy.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.mvp.contract.AboutMeContract

import javax.inject.Inject

@ActivityScope
class AboutMeModel
@Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), AboutMeContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
