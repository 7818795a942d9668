/*
 * Creates OrderDeatilPresenter instances for Dagger through the Factory interface. The model and
 * view providers feed the constructor. The error handler, application, image loader and app
 * manager providers feed the static setters on OrderDeatilPresenter_MembersInjector. get() holds
 * no logic of its own and hands the stored providers to provideInstance; create() builds a factory
 * from the same six providers.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.contract.OrderDeatilContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new OrderDeatilPresenter on every get(): model and view go to the constructor, then the
 * @Inject fields are set.
 */
public final class OrderDeatilPresenter_Factory implements Factory<OrderDeatilPresenter> {
  /**
   * Used only for the constructor call, together with rootViewProvider; the other four providers
   * come into play after the object exists.
   */
  private final Provider<OrderDeatilContract.Model> modelProvider;

  private final Provider<OrderDeatilContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * The argument order here must match create() and provideInstance. Because the four trailing
   * providers have different type arguments, putting them in the wrong place fails at compile time
   * rather than at run time.
   */
  public OrderDeatilPresenter_Factory(Provider<OrderDeatilContract.Model> modelProvider,
      Provider<OrderDeatilContract.View> rootViewProvider,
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
  public OrderDeatilPresenter get() {
    // No instance is kept between calls, so each get() returns a new OrderDeatilPresenter.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Static, so a caller can build a presenter straight from the providers without a factory
   * object.
   */
  public static OrderDeatilPresenter provideInstance(
      Provider<OrderDeatilContract.Model> modelProvider,
      Provider<OrderDeatilContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // The model is fetched before the view. The constructor cannot see the four fields below,
    // because they are only assigned after it returns.
    OrderDeatilPresenter instance = new OrderDeatilPresenter(modelProvider.get(), rootViewProvider.get());
    // Same setter order as OrderDeatilPresenter_MembersInjector.injectMembers. A provider that
    // throws aborts the build, and the partly filled object never reaches the caller.
    OrderDeatilPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    OrderDeatilPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    OrderDeatilPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    OrderDeatilPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static OrderDeatilPresenter_Factory create(
      Provider<OrderDeatilContract.Model> modelProvider,
      Provider<OrderDeatilContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new OrderDeatilPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
