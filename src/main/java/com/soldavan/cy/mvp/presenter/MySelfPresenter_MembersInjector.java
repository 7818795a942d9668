/*
 * Fills four dependency fields of a MySelfPresenter that was built elsewhere, through Dagger's
 * MembersInjector interface. The constructor stores the providers. injectMembers reads each
 * provider once per call and hands the result to a public static setter that assigns the
 * presenter's field directly. MySelfPresenter_Factory calls those same setters after construction,
 * so both paths fill the fields alike.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the @Inject fields of an existing MySelfPresenter, in the order the class declares them.
 */
public final class MySelfPresenter_MembersInjector implements MembersInjector<MySelfPresenter> {
  /**
   * Only providers are stored here; the actual objects are fetched anew on each injectMembers
   * call.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Parameter order is error handler, application, image loader, app manager, which differs from
   * MorePresenter_MembersInjector. Distinct type arguments make a mistaken swap fail to compile.
   */
  public MySelfPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Wraps the constructor and exposes only the MembersInjector<MySelfPresenter> type to callers.
   */
  public static MembersInjector<MySelfPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new MySelfPresenter_MembersInjector(
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  @Override
  public void injectMembers(MySelfPresenter instance) {
    // Fields are filled one at a time. An exception from a later provider leaves the earlier
    // fields already assigned, and a null value is written without any check.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
  }

  /**
   * Plain assignment that replaces any earlier value; it is also the method the factory uses.
   */
  public static void injectMErrorHandler(MySelfPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(MySelfPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(MySelfPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(MySelfPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }
}
