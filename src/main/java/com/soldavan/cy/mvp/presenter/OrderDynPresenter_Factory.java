/*
 * Creates OrderDynPresenter instances for Dagger through the Factory interface. The model and view
 * go into the constructor. The error handler, app manager, image loader and application are then
 * written through OrderDynPresenter_MembersInjector's static setters. get() forwards the six
 * stored providers to provideInstance, and create() is the static way to obtain a factory.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.contract.OrderDynContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new OrderDynPresenter on every get(): model and view go to the constructor, then the
 * @Inject fields are set.
 */
public final class OrderDynPresenter_Factory implements Factory<OrderDynPresenter> {
  /**
   * Used with rootViewProvider only for the constructor; the other four are used after
   * construction.
   */
  private final Provider<OrderDynContract.Model> modelProvider;

  private final Provider<OrderDynContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * The provider order here puts the app manager before the application, unlike
   * MySelfPresenter_Factory; create(), get() and provideInstance all follow this order. A swap
   * between differently typed providers is a compile error.
   */
  public OrderDynPresenter_Factory(Provider<OrderDynContract.Model> modelProvider,
      Provider<OrderDynContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<Application> mApplicationProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mApplicationProvider = mApplicationProvider;
  }

  @Override
  public OrderDynPresenter get() {
    // No caching: each call builds and returns a fresh OrderDynPresenter.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mAppManagerProvider, mImageLoaderProvider, mApplicationProvider);
  }

  /**
   * Static, so callers holding the providers can create a presenter without constructing a
   * factory.
   */
  public static OrderDynPresenter provideInstance(Provider<OrderDynContract.Model> modelProvider,
      Provider<OrderDynContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<Application> mApplicationProvider) {
    // The model is requested before the view. The four fields below are assigned only after the
    // constructor returns, so the constructor cannot rely on them.
    OrderDynPresenter instance = new OrderDynPresenter(modelProvider.get(), rootViewProvider.get());
    // The order matches OrderDynPresenter_MembersInjector.injectMembers: error handler, app
    // manager, image loader, application. An exception from any provider drops the partly built
    // object.
    OrderDynPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    OrderDynPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    OrderDynPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    OrderDynPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OrderDynPresenter_Factory create(Provider<OrderDynContract.Model> modelProvider,
      Provider<OrderDynContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<Application> mApplicationProvider) {
    return new OrderDynPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mAppManagerProvider, mImageLoaderProvider, mApplicationProvider);
  }
}
