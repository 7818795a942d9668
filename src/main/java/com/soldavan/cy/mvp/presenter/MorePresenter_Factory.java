/*
 * Builds MorePresenter objects for Dagger from six providers: model and view feed the constructor,
 * and the other four fill the framework fields through the static setters of
 * MorePresenter_MembersInjector. get forwards the stored providers to the static provideInstance,
 * which makes a new presenter on every call. newMorePresenter constructs the object and sets none
 * of the four fields.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.contract.MoreContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class MorePresenter_Factory implements Factory<MorePresenter> {
  private final Provider<MoreContract.Model> modelProvider;

  private final Provider<MoreContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public MorePresenter_Factory(Provider<MoreContract.Model> modelProvider,
      Provider<MoreContract.View> rootViewProvider,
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
   * Creates a new presenter each time; no instance is remembered between calls.
   */
  @Override
  public MorePresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static MorePresenter provideInstance(Provider<MoreContract.Model> modelProvider,
      Provider<MoreContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Constructor arguments are resolved before any field, model first and then view, so the
    // constructor cannot rely on the injected fields.
    MorePresenter instance = new MorePresenter(modelProvider.get(), rootViewProvider.get());
    // For one call there are four field lookups after the two constructor lookups. A provider that
    // throws ends the build, and no presenter is returned.
    MorePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MorePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MorePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MorePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static MorePresenter_Factory create(Provider<MoreContract.Model> modelProvider,
      Provider<MoreContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new MorePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Skips field injection, so a presenter made here has none of the four framework fields set by
   * this code until a caller injects them.
   */
  public static MorePresenter newMorePresenter(MoreContract.Model model, MoreContract.View rootView) {
    return new MorePresenter(model, rootView);
  }
}
