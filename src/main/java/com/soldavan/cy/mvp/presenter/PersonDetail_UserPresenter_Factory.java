/*
 * Creates PersonDetail_UserPresenter objects: get() forwards the six stored providers to the
 * static provideInstance. That method obtains a model and a view, constructs the presenter with
 * them, and then fills four fields through the static setters of
 * PersonDetail_UserPresenter_MembersInjector. No instance is cached, so every get() produces a
 * distinct presenter, while the providers themselves decide whether the model, view and other
 * values are shared.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.contract.PersonDetail_UserContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new PersonDetail_UserPresenter on every get(): model and view go to the constructor,
 * then the @Inject fields are set.
 */
public final class PersonDetail_UserPresenter_Factory implements Factory<PersonDetail_UserPresenter> {
  /**
   * Queried once per get(), together with rootViewProvider, to supply the first constructor
   * argument.
   */
  private final Provider<PersonDetail_UserContract.Model> modelProvider;

  private final Provider<PersonDetail_UserContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  public PersonDetail_UserPresenter_Factory(Provider<PersonDetail_UserContract.Model> modelProvider,
      Provider<PersonDetail_UserContract.View> rootViewProvider,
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
  public PersonDetail_UserPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mAppManagerProvider, mApplicationProvider, mImageLoaderProvider);
  }

  /**
   * Static entry point that needs no factory object; the order of steps inside is the order a
   * maintainer must keep, because construction has to happen before any field can be set.
   */
  public static PersonDetail_UserPresenter provideInstance(
      Provider<PersonDetail_UserContract.Model> modelProvider,
      Provider<PersonDetail_UserContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider) {
    // Model is fetched before view because Java evaluates arguments left to right. During the
    // constructor the four injected fields are still null, since they are assigned only on the
    // following lines.
    PersonDetail_UserPresenter instance = new PersonDetail_UserPresenter(modelProvider.get(), rootViewProvider.get());
    // The setters follow the same sequence as
    // PersonDetail_UserPresenter_MembersInjector.injectMembers; adding or renaming an injected
    // field means changing both classes together.
    PersonDetail_UserPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    PersonDetail_UserPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    PersonDetail_UserPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    PersonDetail_UserPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; no provider is queried here, so failures in creating dependencies
   * surface on the first get().
   */
  public static PersonDetail_UserPresenter_Factory create(
      Provider<PersonDetail_UserContract.Model> modelProvider,
      Provider<PersonDetail_UserContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider) {
    return new PersonDetail_UserPresenter_Factory(modelProvider, rootViewProvider,
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider, mImageLoaderProvider);
  }
}
