/*
 * Gives the pay screen's presenter the PayContract View, PayModel as its Model and a one-second
 * ticker. All three are activity-scoped, so the same Observable instance is handed to every
 * injection point within one component.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.mvp.contract.PayContract
import com.soldavan.cy.mvp.model.PayModel
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

//构建PayModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter层
@Module
class PayModule(private val view: PayContract.View) {
    @ActivityScope
    @Provides
    fun providePayView(): PayContract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun providePayModel(model: PayModel): PayContract.Model {
        return model
    }
    @ActivityScope
    @Provides
    internal fun provideTimer(): Observable<Long> {
        // interval emits 0, 1, 2 and so on, one value per second, with the first after one second.
        // Each new subscription starts its own count from 0, even though the Observable object is
        // shared.
        return Observable.interval(1, TimeUnit.SECONDS, AndroidSchedulers.mainThread()) //设置主线程,保证此时所有代码在主线程执行

    }

}
