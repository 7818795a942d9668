/*
 * Supplies the AboutMe contract pair to Dagger: the view given to the constructor, and
 * AboutMeModel exposed as the Model interface.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.ActivityScope
import com.soldavan.cy.mvp.contract.AboutMeContract
import com.soldavan.cy.mvp.model.AboutMeModel

import dagger.Module
import dagger.Provides

@Module
class AboutMeModule(private val view: AboutMeContract.View) {

    @ActivityScope
    @Provides
    fun provideAboutMeView(): AboutMeContract.View {
        return this.view
    }

    /**
     * Dagger builds AboutMeModel itself and this exposes it as the interface, while the scope
     * keeps one per component.
     */
    @ActivityScope
    @Provides
    fun provideAboutMeModel(model: AboutMeModel): AboutMeContract.Model {
        return model
    }
}
