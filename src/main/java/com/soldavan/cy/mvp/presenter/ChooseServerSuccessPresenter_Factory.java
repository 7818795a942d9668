/*
 * Produces a complete ChooseServerSuccessPresenter. get() gives the six stored providers to
 * provideInstance, which constructs the presenter from the model and view and then sets the error
 * handler, app manager, image loader and application, in that order, using
 * ChooseServerSuccessPresenter_MembersInjector's static setters. Because provideInstance always
 * calls new, each get() yields its own presenter. create and provideInstance are static and need
 * nothing but the providers.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.contract.ChooseServerSuccessContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new ChooseServerSuccessPresenter on every get(): model and view go to the constructor,
 * then the @Inject fields are set.
 */
public final class ChooseServerSuccessPresenter_Factory implements Factory<ChooseServerSuccessPresenter> {
  private final Provider<ChooseServerSuccessContract.Model> modelProvider;

  private final Provider<ChooseServerSuccessContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * Keeps the providers without calling them; values are fetched only in get().
   */
  public ChooseServerSuccessPresenter_Factory(
      Provider<ChooseServerSuccessContract.Model> modelProvider,
      Provider<ChooseServerSuccessContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * No instance is stored, so two calls return two different presenters.
   */
  @Override
  public ChooseServerSuccessPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mAppManagerProvider, mImageLoaderProvider, mApplicationProvider);
  }

  public static ChooseServerSuccessPresenter provideInstance(
      Provider<ChooseServerSuccessContract.Model> modelProvider,
      Provider<ChooseServerSuccessContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<Application> mApplicationProvider) {
    // Java evaluates arguments left to right, so the model is fetched first. The presenter is
    // fully constructed before any injected field is assigned, so its constructor cannot rely on
    // mErrorHandler, mAppManager, mImageLoader or mApplication.
    ChooseServerSuccessPresenter instance = new ChooseServerSuccessPresenter(modelProvider.get(), rootViewProvider.get());
    // Here mImageLoader is set before mApplication, the reverse of the AuthCard and AuthState
    // factories. This matches ChooseServerSuccessPresenter_MembersInjector.injectMembers, so both
    // paths fill the fields in one sequence.
    ChooseServerSuccessPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ChooseServerSuccessPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    ChooseServerSuccessPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ChooseServerSuccessPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor; all six Provider type arguments differ, so a swapped pair does
   * not compile.
   */
  public static ChooseServerSuccessPresenter_Factory create(
      Provider<ChooseServerSuccessContract.Model> modelProvider,
      Provider<ChooseServerSuccessContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<Application> mApplicationProvider) {
    return new ChooseServerSuccessPresenter_Factory(modelProvider, rootViewProvider,
        mErrorHandlerProvider, mAppManagerProvider, mImageLoaderProvider, mApplicationProvider);
  }
}
