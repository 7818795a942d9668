/*
 * Binds the ReportContract View given at construction and ReportModel as the contract's Model in
 * activity scope, so one instance of each serves the whole component.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.mvp.contract.ReportContract
import com.soldavan.cy.mvp.model.ReportModel
import dagger.Module
import dagger.Provides

//构建ReportModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter层
@Module
class ReportModule(private val view: ReportContract.View) {

    @ActivityScope
    @Provides
    fun provideReportView(): ReportContract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun provideReportModel(model: ReportModel): ReportContract.Model {
        return model
    }
}
