/*
 * Builds CommitAuthPresenter instances for the injection graph. Each get() calls provideInstance,
 * which takes one value from each of the six providers. It passes model and view to the
 * constructor, then hands the error handler, application, image loader and app manager to the
 * static setters of CommitAuthPresenter_MembersInjector, in that order. The providers are held
 * rather than their values, so every get() builds a new presenter and reads the providers afresh.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.contract.CommitAuthContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new CommitAuthPresenter on every get(): model and view go to the constructor, then the
 * @Inject fields are set.
 */
public final class CommitAuthPresenter_Factory implements Factory<CommitAuthPresenter> {
  /**
   * Model and view go to the constructor; the other four providers fill fields after it.
   */
  private final Provider<CommitAuthContract.Model> modelProvider;

  private final Provider<CommitAuthContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public CommitAuthPresenter_Factory(Provider<CommitAuthContract.Model> modelProvider,
      Provider<CommitAuthContract.View> rootViewProvider,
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
   * Nothing is cached here; whether the parts are shared between presenters depends on each
   * provider's own scope.
   */
  @Override
  public CommitAuthPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static CommitAuthPresenter provideInstance(
      Provider<CommitAuthContract.Model> modelProvider,
      Provider<CommitAuthContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Construction comes first because fields can only be set on an object that exists, so code
    // run inside the presenter's constructor does not see these four fields yet.
    CommitAuthPresenter instance = new CommitAuthPresenter(modelProvider.get(), rootViewProvider.get());
    CommitAuthPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    CommitAuthPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    CommitAuthPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    CommitAuthPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Static entry point equal to the constructor, taking the providers in the same order.
   */
  public static CommitAuthPresenter_Factory create(Provider<CommitAuthContract.Model> modelProvider,
      Provider<CommitAuthContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new CommitAuthPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
