/*
 * Supplies new ServiceGirlListPresenter objects. The constructor and create() store six Providers
 * untouched, and get() passes them to the static provideInstance. That method constructs the
 * presenter from the model and view values, then sets its error handler, application, image loader
 * and app manager by calling the static writers of ServiceGirlListPresenter_MembersInjector. No
 * instance is kept between calls.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.contract.ServiceGirlListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new ServiceGirlListPresenter on every get(): model and view go to the constructor, then
 * the @Inject fields are set.
 */
public final class ServiceGirlListPresenter_Factory implements Factory<ServiceGirlListPresenter> {
  /**
   * Model and view Providers serve the constructor; the remaining four serve the field writes that
   * follow it.
   */
  private final Provider<ServiceGirlListContract.Model> modelProvider;

  private final Provider<ServiceGirlListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Keeps the Providers as given, with no null check.
   */
  public ServiceGirlListPresenter_Factory(Provider<ServiceGirlListContract.Model> modelProvider,
      Provider<ServiceGirlListContract.View> rootViewProvider,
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
  public ServiceGirlListPresenter get() {
    // Two get() calls build two presenters and call each of the six Providers twice.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static ServiceGirlListPresenter provideInstance(
      Provider<ServiceGirlListContract.Model> modelProvider,
      Provider<ServiceGirlListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Java evaluates these two arguments left to right, so the model is obtained before the view.
    ServiceGirlListPresenter instance = new ServiceGirlListPresenter(modelProvider.get(), rootViewProvider.get());
    // Because these writes follow construction, the presenter's constructor sees the four fields
    // unset.
    ServiceGirlListPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    ServiceGirlListPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    ServiceGirlListPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    ServiceGirlListPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // Returned only once all four writes succeed; a throwing Provider ends the call before this
    // point.
    return instance;
  }

  public static ServiceGirlListPresenter_Factory create(
      Provider<ServiceGirlListContract.Model> modelProvider,
      Provider<ServiceGirlListContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Just forwards to the constructor; no Provider is called.
    return new ServiceGirlListPresenter_Factory(modelProvider, rootViewProvider,
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
