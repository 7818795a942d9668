/*
 * Produces WebViewPresenter objects for Dagger. get() forwards all six providers to the static
 * provideInstance. That method builds the presenter from one model value and one view value, then
 * uses WebViewPresenter_MembersInjector's static setters to fill the error handler, application,
 * image loader and app manager fields. Because nothing is stored between calls, every get() gives
 * a new presenter and draws a fresh value from each provider.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.contract.WebViewContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new WebViewPresenter on every get(): model and view go to the constructor, then the
 * @Inject fields are set.
 */
public final class WebViewPresenter_Factory implements Factory<WebViewPresenter> {
  /**
   * The first two providers supply the constructor arguments. The remaining four are used only for
   * field assignment after construction.
   */
  private final Provider<WebViewContract.Model> modelProvider;

  private final Provider<WebViewContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public WebViewPresenter_Factory(Provider<WebViewContract.Model> modelProvider,
      Provider<WebViewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  /**
   * Creates a new presenter each time, with no caching inside this class.
   */
  @Override
  public WebViewPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static WebViewPresenter provideInstance(Provider<WebViewContract.Model> modelProvider,
      Provider<WebViewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Construction comes before field injection, so the constructor runs while the four injected
    // fields are still unset. They are only usable once provideInstance returns.
    WebViewPresenter instance = new WebViewPresenter(modelProvider.get(), rootViewProvider.get());
    WebViewPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    WebViewPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    WebViewPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    WebViewPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Stores the providers without reading them. Values are fetched only when an instance is built.
   */
  public static WebViewPresenter_Factory create(Provider<WebViewContract.Model> modelProvider,
      Provider<WebViewContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new WebViewPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
