/*
 * Binds the RecordingVideo2Contract View passed in at construction and RecordingVideo2Model as the
 * contract's Model, both activity-scoped, so the presenter and the rest of the component see a
 * single instance of each.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.mvp.contract.RecordingVideo2Contract
import com.soldavan.cy.mvp.model.RecordingVideo2Model
import dagger.Module
import dagger.Provides

@Module
//构建RecordingVideo2Module时,将View的实现类传进来,这样就可以提供View的实现类给presenter层
class RecordingVideo2Module(private val view: RecordingVideo2Contract.View) {

    @ActivityScope
    @Provides
    fun provideRecordingVideo2View(): RecordingVideo2Contract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun provideRecordingVideo2Model(model: RecordingVideo2Model): RecordingVideo2Contract.Model {
        return model
    }
}
