/*
 * Builds SendOrderPresenter objects for the dependency graph. Stored Providers are resolved only
 * inside provideInstance. It passes the model and view values to the constructor, then fills the
 * error handler, application, image loader and app manager through
 * SendOrderPresenter_MembersInjector's static writers, giving back a fresh presenter each time
 * get() is called.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.contract.SendOrderContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new SendOrderPresenter on every get(): model and view go to the constructor, then the
 * @Inject fields are set.
 */
public final class SendOrderPresenter_Factory implements Factory<SendOrderPresenter> {
  private final Provider<SendOrderContract.Model> modelProvider;

  private final Provider<SendOrderContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the Providers; a null one is not rejected and would fail when provideInstance
   * calls get() on it.
   */
  public SendOrderPresenter_Factory(Provider<SendOrderContract.Model> modelProvider,
      Provider<SendOrderContract.View> rootViewProvider,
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
  public SendOrderPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Can be called without a factory instance; get() is just this method applied to the stored
   * Providers.
   */
  public static SendOrderPresenter provideInstance(Provider<SendOrderContract.Model> modelProvider,
      Provider<SendOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Constructor arguments are resolved model first, then view, as Java evaluates them left to
    // right.
    SendOrderPresenter instance = new SendOrderPresenter(modelProvider.get(), rootViewProvider.get());
    // From here on the presenter already exists, so its constructor runs before any of these four
    // fields has a value.
    SendOrderPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SendOrderPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SendOrderPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SendOrderPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // An exception from any Provider leaves this line unreached and the presenter unreturned.
    return instance;
  }

  public static SendOrderPresenter_Factory create(Provider<SendOrderContract.Model> modelProvider,
      Provider<SendOrderContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // create() resolves nothing; it only calls the constructor.
    return new SendOrderPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
