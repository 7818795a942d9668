/*
 * Creates WXPayEntryPresenter objects for Dagger. get() passes the six stored providers to the
 * static provideInstance. That method asks the model and view providers for the two constructor
 * arguments, builds the presenter, then sets its four remaining fields through the static setters
 * of WXPayEntryPresenter_MembersInjector. No instance is kept, so each get() yields a new
 * presenter and asks each of the six providers once.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.contract.WXPayEntryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new WXPayEntryPresenter on every get(): model and view go to the constructor, then the
 * @Inject fields are set.
 */
public final class WXPayEntryPresenter_Factory implements Factory<WXPayEntryPresenter> {
  /**
   * Model and view are the only values passed to the constructor. The other four providers feed
   * field setters after construction.
   */
  private final Provider<WXPayEntryContract.Model> modelProvider;

  private final Provider<WXPayEntryContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public WXPayEntryPresenter_Factory(Provider<WXPayEntryContract.Model> modelProvider,
      Provider<WXPayEntryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * There is no cache, so two calls return two distinct presenters.
   */
  @Override
  public WXPayEntryPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static WXPayEntryPresenter provideInstance(
      Provider<WXPayEntryContract.Model> modelProvider,
      Provider<WXPayEntryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // The constructor runs first, so the four fields below are set on an object that is already
    // built. Code inside the constructor cannot yet see the error handler, application, image
    // loader or app manager, because they are still unset at that point.
    WXPayEntryPresenter instance = new WXPayEntryPresenter(modelProvider.get(), rootViewProvider.get());
    WXPayEntryPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    WXPayEntryPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    WXPayEntryPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    WXPayEntryPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only stores the providers. None of them is asked for a value until get() or provideInstance
   * runs.
   */
  public static WXPayEntryPresenter_Factory create(Provider<WXPayEntryContract.Model> modelProvider,
      Provider<WXPayEntryContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new WXPayEntryPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
