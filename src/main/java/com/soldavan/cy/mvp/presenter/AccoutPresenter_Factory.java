/*
 * Turns six providers into a finished AccoutPresenter. get() passes the stored providers to
 * provideInstance, which fetches the model and view for the constructor and then sets four
 * injected fields through the static setters of AccoutPresenter_MembersInjector. Nothing is
 * cached, so every get() builds a new object. The static create and provideInstance let callers
 * build the factory, or a single presenter, from providers alone.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.contract.AccoutContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new AccoutPresenter on every get(): model and view go to the constructor, then the
 * @Inject fields are set.
 */
public final class AccoutPresenter_Factory implements Factory<AccoutPresenter> {
  private final Provider<AccoutContract.Model> modelProvider;

  private final Provider<AccoutContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Only stores the providers; none of them is called before get().
   */
  public AccoutPresenter_Factory(Provider<AccoutContract.Model> modelProvider,
      Provider<AccoutContract.View> rootViewProvider,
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
   * Calling get() twice gives two distinct presenters, each with its own model and view fetch.
   */
  @Override
  public AccoutPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static AccoutPresenter provideInstance(Provider<AccoutContract.Model> modelProvider,
      Provider<AccoutContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // Java evaluates arguments left to right, so the model is fetched before the view. The
    // constructor runs before any field below is set, so it cannot rely on mErrorHandler,
    // mApplication, mImageLoader or mAppManager.
    AccoutPresenter instance = new AccoutPresenter(modelProvider.get(), rootViewProvider.get());
    // The setters run in the same order as AccoutPresenter_MembersInjector.injectMembers, so
    // building here and injecting later leave the same fields set in the same sequence.
    AccoutPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AccoutPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AccoutPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AccoutPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Equivalent to the constructor; the six Provider type arguments all differ, so swapped
   * arguments fail to compile.
   */
  public static AccoutPresenter_Factory create(Provider<AccoutContract.Model> modelProvider,
      Provider<AccoutContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new AccoutPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
