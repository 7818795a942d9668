/*
 * Creates OrderListPresenter instances for Dagger through the Factory interface. Two providers
 * feed the constructor: the model and the view. The other four feed the static setters of
 * OrderListPresenter_MembersInjector in the order error handler, app manager, image loader,
 * application. get() delegates everything to provideInstance, and create() builds a factory from
 * the same providers.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.contract.OrderListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new OrderListPresenter on every get(): model and view go to the constructor, then the
 * @Inject fields are set.
 */
public final class OrderListPresenter_Factory implements Factory<OrderListPresenter> {
  /**
   * Together with rootViewProvider, this is consumed only by the constructor call in
   * provideInstance.
   */
  private final Provider<OrderListContract.Model> modelProvider;

  private final Provider<OrderListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * The argument order is shared by create(), get() and provideInstance. Since the trailing
   * providers have different type arguments, a wrong order is caught at compile time.
   */
  public OrderListPresenter_Factory(Provider<OrderListContract.Model> modelProvider,
      Provider<OrderListContract.View> rootViewProvider,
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
  public OrderListPresenter get() {
    // Each call creates a new OrderListPresenter; nothing is kept from earlier calls.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mAppManagerProvider, mImageLoaderProvider, mApplicationProvider);
  }

  /**
   * Static, so a presenter can be built directly from providers without a factory object.
   */
  public static OrderListPresenter provideInstance(Provider<OrderListContract.Model> modelProvider,
      Provider<OrderListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<Application> mApplicationProvider) {
    // The model is fetched first and then the view. The constructor finishes before any injected
    // field below is assigned, so it cannot read them.
    OrderListPresenter instance = new OrderListPresenter(modelProvider.get(), rootViewProvider.get());
    // The setters follow the same order as OrderListPresenter_MembersInjector.injectMembers. If a
    // provider throws, the method exits and the partly filled instance is never returned.
    OrderListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    OrderListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    OrderListPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    OrderListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  public static OrderListPresenter_Factory create(Provider<OrderListContract.Model> modelProvider,
      Provider<OrderListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<Application> mApplicationProvider) {
    return new OrderListPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mAppManagerProvider, mImageLoaderProvider, mApplicationProvider);
  }
}
