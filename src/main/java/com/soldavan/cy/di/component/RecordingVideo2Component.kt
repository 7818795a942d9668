/*
 * Builds a Dagger graph from AppComponent and RecordingVideo2Module, and @ActivityScope bindings
 * live once per component instance.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.RecordingVideo2Module
import com.soldavan.cy.mvp.ui.activity.RecordingVideo2Activity

import dagger.Component

/**
 * 视频录制
 */

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(RecordingVideo2Module::class))
interface RecordingVideo2Component {
    fun inject(activity: RecordingVideo2Activity)
}
