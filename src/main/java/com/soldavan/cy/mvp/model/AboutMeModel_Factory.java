/*
 * Builds AboutMeModel objects for Dagger. get() and provideInstance() construct the model with the
 * repository manager, then fill its Gson and Application fields through
 * AboutMeModel_MembersInjector. create() only wraps the three providers, and newAboutMeModel()
 * gives a model built by the constructor alone.
 */
package com.soldavan.cy.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AboutMeModel_Factory implements Factory<AboutMeModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> mGsonProvider;

  private final Provider<Application> mApplicationProvider;

  public AboutMeModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> mGsonProvider, Provider<Application> mApplicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.mGsonProvider = mGsonProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Delegates to provideInstance, so every call constructs a new model instead of returning a
   * cached one.
   */
  @Override
  public AboutMeModel get() {
    return provideInstance(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AboutMeModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    AboutMeModel instance = new AboutMeModel(repositoryManagerProvider.get());
    // Field injection has to follow construction: the constructor has already run when mGson and
    // mApplication are assigned here, so it cannot rely on them.
    AboutMeModel_MembersInjector.injectMGson(instance, mGsonProvider.get());
    AboutMeModel_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static AboutMeModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider, Provider<Gson> mGsonProvider,
      Provider<Application> mApplicationProvider) {
    return new AboutMeModel_Factory(repositoryManagerProvider, mGsonProvider, mApplicationProvider);
  }

  public static AboutMeModel newAboutMeModel(IRepositoryManager repositoryManager) {
    return new AboutMeModel(repositoryManager);
  }
}
