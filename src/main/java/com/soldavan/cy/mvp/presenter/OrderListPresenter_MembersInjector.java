/*
 * Assigns four dependency fields on an existing OrderListPresenter, through Dagger's
 * MembersInjector interface. The providers are stored once. Each injectMembers call pulls one
 * value per provider and routes it through a public static setter that writes the field directly.
 * OrderListPresenter_Factory calls the same setters right after construction, so both paths keep
 * the same order.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the @Inject fields of an existing OrderListPresenter, in the order the class declares them.
 */
public final class OrderListPresenter_MembersInjector implements MembersInjector<OrderListPresenter> {
  /**
   * Keeping providers instead of their values means every injectMembers call fetches fresh results
   * from them.
   */
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * Parameter order is error handler, app manager, image loader, application. Different type
   * arguments turn any swap into a compile error.
   */
  public OrderListPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<AppManager> mAppManagerProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<Application> mApplicationProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  /**
   * Wraps the constructor and exposes only the MembersInjector<OrderListPresenter> interface.
   */
  public static MembersInjector<OrderListPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<Application> mApplicationProvider) {
    return new OrderListPresenter_MembersInjector(
        mErrorHandlerProvider, mAppManagerProvider, mImageLoaderProvider, mApplicationProvider);
  }

  @Override
  public void injectMembers(OrderListPresenter instance) {
    // Each value is fetched right before it is stored. If one provider fails, the earlier fields
    // remain set and the later ones are unchanged. A null value is written without any check.
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
  }

  /**
   * Plain field assignment with no checks; a second call replaces the first value.
   */
  public static void injectMErrorHandler(OrderListPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMAppManager(OrderListPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  public static void injectMImageLoader(OrderListPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMApplication(OrderListPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }
}
