/*
 * Supplies HomeVideoPresenter objects to Dagger. Six Providers are stored, one per dependency.
 * get() delegates to the static provideInstance, which builds the presenter from the model and
 * view and then fills its four remaining fields through HomeVideoPresenter_MembersInjector's
 * static setters. The factory caches nothing, so each get() returns a new presenter.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.contract.HomeVideoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new HomeVideoPresenter on every get(): model and view go to the constructor, then the
 * @Inject fields are set.
 */
public final class HomeVideoPresenter_Factory implements Factory<HomeVideoPresenter> {
  /**
   * The model and view providers go to the constructor; the other four go to field setters.
   */
  private final Provider<HomeVideoContract.Model> modelProvider;

  private final Provider<HomeVideoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Stores the providers without reading any of them; reading starts with get().
   */
  public HomeVideoPresenter_Factory(Provider<HomeVideoContract.Model> modelProvider,
      Provider<HomeVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public HomeVideoPresenter get() {
    // Shares one building path with provideInstance, so both produce presenters in the same way.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Static, so it can build a presenter from any six providers without a factory object.
   */
  public static HomeVideoPresenter provideInstance(Provider<HomeVideoContract.Model> modelProvider,
      Provider<HomeVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // The constructor comes first, as the fields can only be set on a built object. The presenter
    // is usable only after all four setters below have run.
    HomeVideoPresenter instance = new HomeVideoPresenter(modelProvider.get(), rootViewProvider.get());
    HomeVideoPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    HomeVideoPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    HomeVideoPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    HomeVideoPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; nothing is read at this point.
   */
  public static HomeVideoPresenter_Factory create(Provider<HomeVideoContract.Model> modelProvider,
      Provider<HomeVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new HomeVideoPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
