/*
 * Creates OrderList_FPresenter instances for Dagger through the Factory interface. The model and
 * view providers supply the constructor. The error handler, application, image loader and app
 * manager are then written through OrderList_FPresenter_MembersInjector's static setters. get()
 * only forwards the six stored providers to provideInstance, and create() produces a factory from
 * them.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.contract.OrderList_FContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new OrderList_FPresenter on every get(): model and view go to the constructor, then the
 * @Inject fields are set.
 */
public final class OrderList_FPresenter_Factory implements Factory<OrderList_FPresenter> {
  /**
   * Used only for the constructor, paired with rootViewProvider; the remaining providers are used
   * after the object exists.
   */
  private final Provider<OrderList_FContract.Model> modelProvider;

  private final Provider<OrderList_FContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * This order (error handler before application, then image loader, then app manager) is repeated
   * in create(), get() and provideInstance. A mix-up between differently typed providers fails to
   * compile.
   */
  public OrderList_FPresenter_Factory(Provider<OrderList_FContract.Model> modelProvider,
      Provider<OrderList_FContract.View> rootViewProvider,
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
  public OrderList_FPresenter get() {
    // Nothing is memoized, so every get() yields a separate OrderList_FPresenter.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Static, so any holder of the six providers can build a presenter without a factory instance.
   */
  public static OrderList_FPresenter provideInstance(
      Provider<OrderList_FContract.Model> modelProvider,
      Provider<OrderList_FContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // The model is requested before the view. All four field assignments below happen after the
    // constructor returns, so the constructor cannot rely on them.
    OrderList_FPresenter instance = new OrderList_FPresenter(modelProvider.get(), rootViewProvider.get());
    // Same sequence as OrderList_FPresenter_MembersInjector.injectMembers. An exception from a
    // provider abandons the instance before it is returned.
    OrderList_FPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    OrderList_FPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    OrderList_FPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    OrderList_FPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static OrderList_FPresenter_Factory create(
      Provider<OrderList_FContract.Model> modelProvider,
      Provider<OrderList_FContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new OrderList_FPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
