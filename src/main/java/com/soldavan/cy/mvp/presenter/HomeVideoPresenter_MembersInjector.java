/*
 * Fills the four framework fields of an already constructed HomeVideoPresenter: mErrorHandler,
 * mApplication, mImageLoader and mAppManager. An instance keeps one provider per field and copies
 * the current value of each into the presenter when injectMembers runs. The static inject methods
 * set one field from a value the caller already holds, with no provider involved. Nothing here
 * builds the presenter, so the caller must create it first, and these fields are assigned only
 * after its constructor has returned.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class HomeVideoPresenter_MembersInjector implements MembersInjector<HomeVideoPresenter> {
  /**
   * Each provider is asked once per injectMembers call, so whether two presenters share a value
   * depends on the binding behind the provider, not on this class.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public HomeVideoPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  public static MembersInjector<HomeVideoPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new HomeVideoPresenter_MembersInjector(
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(HomeVideoPresenter instance) {
    // Providers are queried in field order; if one throws, the fields above it keep their new
    // values and the remaining fields are left as they were.
    instance.mErrorHandler = mErrorHandlerProvider.get();
    instance.mApplication = mApplicationProvider.get();
    instance.mImageLoader = mImageLoaderProvider.get();
    instance.mAppManager = mAppManagerProvider.get();
  }

  /**
   * Sets a single field directly and bypasses the stored providers, so a factory can inject a
   * value it has already resolved; a null argument is stored as is, with no check.
   */
  public static void injectMErrorHandler(HomeVideoPresenter instance,
      RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(HomeVideoPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(HomeVideoPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(HomeVideoPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
