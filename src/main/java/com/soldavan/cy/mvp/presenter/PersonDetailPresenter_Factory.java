/*
 * Creates PersonDetailPresenter objects for the injection graph: get() delegates to the static
 * provideInstance, which takes the model and view from their providers, passes them to the
 * constructor, and then sets four more fields through the static setters of
 * PersonDetailPresenter_MembersInjector. The factory holds six providers and nothing else, and it
 * caches no result, so each get() call yields a separate presenter object.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.contract.PersonDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new PersonDetailPresenter on every get(): model and view go to the constructor, then the
 * @Inject fields are set.
 */
public final class PersonDetailPresenter_Factory implements Factory<PersonDetailPresenter> {
  private final Provider<PersonDetailContract.Model> modelProvider;

  private final Provider<PersonDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  public PersonDetailPresenter_Factory(Provider<PersonDetailContract.Model> modelProvider,
      Provider<PersonDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  @Override
  public PersonDetailPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mAppManagerProvider, mApplicationProvider, mImageLoaderProvider);
  }

  /**
   * Static so a caller that already has the providers can build a presenter without a factory
   * instance; get() runs exactly these steps with the stored providers.
   */
  public static PersonDetailPresenter provideInstance(
      Provider<PersonDetailContract.Model> modelProvider,
      Provider<PersonDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider) {
    // Java evaluates arguments left to right, so the model provider is queried before the view
    // provider. Because the fields are set only after this line, the presenter's constructor still
    // sees mErrorHandler, mAppManager, mApplication and mImageLoader as null.
    PersonDetailPresenter instance = new PersonDetailPresenter(modelProvider.get(), rootViewProvider.get());
    // The setters run in the same order as PersonDetailPresenter_MembersInjector.injectMembers
    // uses, so building here and injecting later leave the fields alike; a new injectable field
    // needs a matching call in both classes.
    PersonDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PersonDetailPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    PersonDetailPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    PersonDetailPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; none of them is queried until get() is called.
   */
  public static PersonDetailPresenter_Factory create(
      Provider<PersonDetailContract.Model> modelProvider,
      Provider<PersonDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider) {
    return new PersonDetailPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mAppManagerProvider, mApplicationProvider, mImageLoaderProvider);
  }
}
