/*
 * Activity-scoped model for AuthStateContract that declares no calls. Dagger passes the repository
 * manager to the constructor and then sets the injected Gson and Application fields.
 */
package com.soldavan.cy.mvp.model

import android.app.Application

import com.google.gson.Gson
import com.jess.arms.di.scope.ActivityScope
import com.jess.arms.integration.IRepositoryManager
import com.jess.arms.mvp.BaseModel
import com.soldavan.cy.mvp.contract.AuthStateContract

import javax.inject.Inject

@ActivityScope
class AuthStateModel
@Inject
constructor(repositoryManager: IRepositoryManager) : BaseModel(repositoryManager), AuthStateContract.Model {
    @Inject
    lateinit var mGson: Gson
    @Inject
    lateinit var mApplication: Application

    override fun onDestroy() {
        super.onDestroy()
    }
}
