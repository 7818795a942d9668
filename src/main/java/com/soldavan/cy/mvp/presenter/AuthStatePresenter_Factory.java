/*
 * Builds a finished AuthStatePresenter. get() passes six stored providers to provideInstance,
 * which creates the presenter from the model and view and then sets the error handler, app
 * manager, application and image loader, in that order, through
 * AuthStatePresenter_MembersInjector's static setters. Every get() returns a new object, since
 * nothing is cached. The static create and provideInstance work from the providers alone.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.contract.AuthStateContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new AuthStatePresenter on every get(): model and view go to the constructor, then the
 * @Inject fields are set.
 */
public final class AuthStatePresenter_Factory implements Factory<AuthStatePresenter> {
  private final Provider<AuthStateContract.Model> modelProvider;

  private final Provider<AuthStateContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  /**
   * Stores providers; nothing is fetched before get().
   */
  public AuthStatePresenter_Factory(Provider<AuthStateContract.Model> modelProvider,
      Provider<AuthStateContract.View> rootViewProvider,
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
   * The factory keeps no instance, so each call gives a separate presenter.
   */
  @Override
  public AuthStatePresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mAppManagerProvider, mApplicationProvider, mImageLoaderProvider);
  }

  public static AuthStatePresenter provideInstance(Provider<AuthStateContract.Model> modelProvider,
      Provider<AuthStateContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider) {
    // The model is fetched before the view, by Java's left-to-right argument order. The
    // constructor completes before any field is injected, so it cannot depend on the four fields
    // set below.
    AuthStatePresenter instance = new AuthStatePresenter(modelProvider.get(), rootViewProvider.get());
    // The order matches AuthStatePresenter_MembersInjector.injectMembers, with mAppManager second,
    // so both paths assign fields alike.
    AuthStatePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AuthStatePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    AuthStatePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AuthStatePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor; the six Provider type arguments differ, so misplacing one is a
   * compile error.
   */
  public static AuthStatePresenter_Factory create(Provider<AuthStateContract.Model> modelProvider,
      Provider<AuthStateContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider) {
    return new AuthStatePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mAppManagerProvider, mApplicationProvider, mImageLoaderProvider);
  }
}
