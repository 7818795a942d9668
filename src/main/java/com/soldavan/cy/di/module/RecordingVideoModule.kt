/*
 * Binds the RecordingVideoContract View given at construction and RecordingVideoModel as the
 * contract's Model in activity scope. The model comes from the graph, and this module narrows it
 * to the contract type the presenter asks for.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.mvp.contract.RecordingVideoContract
import com.soldavan.cy.mvp.model.RecordingVideoModel
import dagger.Module
import dagger.Provides

//构建RecordingVideoModule时,将View的实现类传进来,这样就可以提供View的实现类给presenter层
@Module
class RecordingVideoModule(private val view: RecordingVideoContract.View) {

    @ActivityScope
    @Provides
    fun provideRecordingVideoView(): RecordingVideoContract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun provideRecordingVideoModel(model: RecordingVideoModel): RecordingVideoContract.Model {
        return model
    }
}
