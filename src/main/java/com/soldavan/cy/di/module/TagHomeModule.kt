/*
 * Binds the TagHome contract for a fragment-scoped Dagger graph, with the view coming from the
 * constructor and the model from Dagger.
 */
package com.soldavan.cy.di.module

import com.jess.arms.di.scope.FragmentScope
import com.soldavan.cy.mvp.contract.TagHomeContract
import com.soldavan.cy.mvp.model.TagHomeModel
import dagger.Module
import dagger.Provides

@Module
//This module manages TagHomeModel and TagHomeView
class TagHomeModule(private val view: TagHomeContract.View) {
    /**
     * FragmentScope keeps one instance per component.
     */
    @FragmentScope
    @Provides
    fun provideTagHomeView(): TagHomeContract.View {
        return view
    }

    @FragmentScope
    @Provides
    fun provideTagHomeModel(model: TagHomeModel): TagHomeContract.Model {
        return model
    }

}
