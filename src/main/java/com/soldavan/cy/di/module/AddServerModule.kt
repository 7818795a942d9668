/*
 * Gives Dagger the AddServer view and model, plus three string lists built from AppConfig
 * constants. Only their @Named qualifiers tell the lists apart, so each injection site must carry
 * the matching name.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.AppConfig
import com.soldavan.cy.mvp.contract.AddServerContract
import com.soldavan.cy.mvp.model.AddServerModel

import dagger.Module
import dagger.Provides

import javax.inject.Named

@Module
class AddServerModule(private val view: AddServerContract.View) {

    @ActivityScope
    @Provides
    fun provideAddServerView(): AddServerContract.View {
        return this.view
    }

    @ActivityScope
    @Provides
    fun provideAddServerModel(model: AddServerModel): AddServerContract.Model {
        return model
    }

    /**
     * Each list is cached by ActivityScope, so a consumer that changes it also changes what other
     * injections in the same component see.
     */
    @ActivityScope
    @Provides
    @Named("images")
    fun provideImageUrls(): ArrayList<String> {
        return arrayListOf(AppConfig.ADD_SERVICE_IMAGES_1, AppConfig.ADD_SERVICE_IMAGES_2, AppConfig.ADD_SERVICE_IMAGES_3)
    }

    /**
     * The entries follow the same 1, 2, 3 order as the images and sub-titles lists, so one index
     * picks matching items across all three.
     */
    @ActivityScope
    @Provides
    @Named("titles")
    fun provideTitles(): ArrayList<String> {
        return arrayListOf(AppConfig.ADD_SERVICE_TITLE_1, AppConfig.ADD_SERVICE_TITLE_2, AppConfig.ADD_SERVICE_TITLE_3)
    }

    @ActivityScope
    @Provides
    @Named("subTitles")
    fun provideSubTitles(): ArrayList<String> {
        return arrayListOf(AppConfig.ADD_SERVICE_SUB_TITLE_1, AppConfig.ADD_SERVICE_SUB_TITLE_2, AppConfig.ADD_SERVICE_SUB_TITLE_3)
    }
}
