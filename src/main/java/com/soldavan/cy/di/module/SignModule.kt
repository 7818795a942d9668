package com.soldavan.cy.di.module

import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.mvp.contract.SignContract
import com.soldavan.cy.mvp.model.SignModel
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

//This module manages SignModel and SignView
@Module
class SignModule(private val view: SignContract.View) {
    @ActivityScope
    @Provides
    fun provideSignView(): SignContract.View {
        return view
    }

    @ActivityScope
    @Provides
    fun provideSignModel(model: SignModel): SignContract.Model {
        return model
    }

    //Ticks once per second on the main thread, for the message code countdown
    @ActivityScope
    @Provides
    fun getMsgCodeTimer(): Observable<Long> {
        // Each subscriber gets its own count from 0, with the first tick after one second. It
        // never completes, so the subscriber must dispose it.
        return Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread());
    }

}
