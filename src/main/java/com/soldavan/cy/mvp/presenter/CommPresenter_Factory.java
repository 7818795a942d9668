/*
 * Supplies CommPresenter objects to Dagger. Six Providers are kept, one per dependency. get()
 * hands them to the static provideInstance, which reads the model and view for the constructor and
 * then passes the other four values through CommPresenter_MembersInjector's static setters. No
 * presenter is kept between calls, so any sharing of instances has to come from the providers
 * given here.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.contract.CommContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new CommPresenter on every get(): model and view go to the constructor, then the @Inject
 * fields are set.
 */
public final class CommPresenter_Factory implements Factory<CommPresenter> {
  private final Provider<CommContract.Model> modelProvider;

  private final Provider<CommContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Providers are only stored here. None is called until get(), so building the factory does no
   * dependency work.
   */
  public CommPresenter_Factory(Provider<CommContract.Model> modelProvider,
      Provider<CommContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
  }

  @Override
  public CommPresenter get() {
    // Each call reads all six providers again and returns a presenter distinct from earlier ones.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Being static, this can build a presenter from any set of providers without a factory object,
   * with the same steps as get().
   */
  public static CommPresenter provideInstance(Provider<CommContract.Model> modelProvider,
      Provider<CommContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    // The constructor runs first, because fields can only be set on an object that exists. The
    // presenter is fully wired only after all four setters below have run.
    CommPresenter instance = new CommPresenter(modelProvider.get(), rootViewProvider.get());
    CommPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CommPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CommPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CommPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers; as with the constructor, nothing is read yet.
   */
  public static CommPresenter_Factory create(Provider<CommContract.Model> modelProvider,
      Provider<CommContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider) {
    return new CommPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
