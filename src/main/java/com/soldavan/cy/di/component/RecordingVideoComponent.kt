/*
 * Wires RecordingVideoActivity into a Dagger graph made from AppComponent and
 * RecordingVideoModule, with scoped bindings kept once per component.
 */
package com.soldavan.cy.di.component

import com.jess.arms.di.component.AppComponent
import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.di.module.RecordingVideoModule
import com.soldavan.cy.mvp.ui.activity.RecordingVideoActivity

import dagger.Component

/**
 * 视频录制
 */

@ActivityScope
@Component(dependencies = arrayOf(AppComponent::class), modules = arrayOf(RecordingVideoModule::class))
interface RecordingVideoComponent {
    fun inject(activity: RecordingVideoActivity)
}
