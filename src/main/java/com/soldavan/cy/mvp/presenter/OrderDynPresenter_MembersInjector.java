/*
 * Fills four dependency fields on an OrderDynPresenter created elsewhere, via Dagger's
 * MembersInjector interface. The constructor captures the providers. injectMembers asks each
 * provider for a value on every call and passes it to a public static setter that writes the
 * field. OrderDynPresenter_Factory uses the same setters after construction, so field filling
 * behaves identically on both paths.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the @Inject fields of an existing OrderDynPresenter, in the order the class declares them.
 */
public final class OrderDynPresenter_MembersInjector implements MembersInjector<OrderDynPresenter> {
  /**
   * Providers are stored rather than their results, so each injectMembers call obtains the values
   * again.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * Parameter order is error handler, app manager, image loader, application. Because the type
   * arguments differ, a misordered call does not compile.
   */
  public OrderDynPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Returns the injector typed as MembersInjector<OrderDynPresenter>, hiding the concrete class
   * from callers.
   */
  public static MembersInjector<OrderDynPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<Application> mApplicationProvider) {
    return new OrderDynPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mImageLoaderProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OrderDynPresenter instance) {
    // Fields are set in sequence. A throwing provider leaves the earlier fields assigned and the
    // later ones as they were. Null values pass through without any check.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Unconditional assignment; invoking it twice keeps only the second value.
   */
  public static void injectMErrorHandler(OrderDynPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(OrderDynPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMImageLoader(OrderDynPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMApplication(OrderDynPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
