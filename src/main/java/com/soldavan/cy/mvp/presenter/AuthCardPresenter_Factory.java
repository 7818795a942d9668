/*
 * Produces a ready AuthCardPresenter from six providers. get() hands them to provideInstance,
 * which constructs the presenter from the model and view and then sets its fields in the order
 * error handler, app manager, application, image loader, using AuthCardPresenter_MembersInjector's
 * static setters. Each get() creates a new presenter. The static create and provideInstance need
 * only the providers.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.contract.AuthCardContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new AuthCardPresenter on every get(): model and view go to the constructor, then the
 * @Inject fields are set.
 */
public final class AuthCardPresenter_Factory implements Factory<AuthCardPresenter> {
  private final Provider<AuthCardContract.Model> modelProvider;

  private final Provider<AuthCardContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  /**
   * Keeps the providers; none is read until get().
   */
  public AuthCardPresenter_Factory(Provider<AuthCardContract.Model> modelProvider,
      Provider<AuthCardContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  /**
   * No instance is kept, so every call returns a different presenter.
   */
  @Override
  public AuthCardPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mAppManagerProvider, mApplicationProvider, mImageLoaderProvider);
  }

  public static AuthCardPresenter provideInstance(Provider<AuthCardContract.Model> modelProvider,
      Provider<AuthCardContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider) {
    // Model is fetched before view because Java evaluates arguments left to right. The constructor
    // finishes before any field below is set, so it cannot use the injected handler, manager,
    // application or image loader.
    AuthCardPresenter instance = new AuthCardPresenter(modelProvider.get(), rootViewProvider.get());
    // Unlike the Accout and AddServer factories, mAppManager comes second here, matching
    // AuthCardPresenter_MembersInjector.injectMembers.
    AuthCardPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AuthCardPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    AuthCardPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AuthCardPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor; every Provider type argument is distinct, so misordered
   * arguments do not compile.
   */
  public static AuthCardPresenter_Factory create(Provider<AuthCardContract.Model> modelProvider,
      Provider<AuthCardContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider) {
    return new AuthCardPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mAppManagerProvider, mApplicationProvider, mImageLoaderProvider);
  }
}
