/*
 * Builds AboutMePresenter instances from six Providers. The static provideInstance calls get() on
 * each provider once per build, so every presenter receives whatever each provider returns at that
 * moment. Field writes go through AboutMePresenter_MembersInjector's static methods, the same
 * assignments that injectMembers performs. create and the constructor only store providers, and
 * nothing is built until get() runs.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.contract.AboutMeContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new AboutMePresenter on every get(): model and view go to the constructor, then the
 * @Inject fields are set.
 */
public final class AboutMePresenter_Factory implements Factory<AboutMePresenter> {
  /**
   * Supplies the constructor's model argument. It is read again on every build.
   */
  private final Provider<AboutMeContract.Model> modelProvider;

  private final Provider<AboutMeContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<Application> mApplicationProvider;

  /**
   * Only stores the providers and calls none of them.
   */
  public AboutMePresenter_Factory(Provider<AboutMeContract.Model> modelProvider,
      Provider<AboutMeContract.View> rootViewProvider,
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
  public AboutMePresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mAppManagerProvider, mImageLoaderProvider, mApplicationProvider);
  }

  /**
   * Static, so code holding the providers can build a presenter without a factory object. Each
   * call constructs a new instance.
   */
  public static AboutMePresenter provideInstance(Provider<AboutMeContract.Model> modelProvider,
      Provider<AboutMeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<Application> mApplicationProvider) {
    // The constructor runs before any field is set, so AboutMePresenter's constructor cannot rely
    // on mErrorHandler, mAppManager, mImageLoader or mApplication.
    AboutMePresenter instance = new AboutMePresenter(modelProvider.get(), rootViewProvider.get());
    // The fields are set in this order: error handler, app manager, image loader, application.
    // Each call assigns a single field.
    AboutMePresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AboutMePresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    AboutMePresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AboutMePresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    return instance;
  }

  /**
   * Same as the constructor; the provider order here must match provideInstance's parameters.
   */
  public static AboutMePresenter_Factory create(Provider<AboutMeContract.Model> modelProvider,
      Provider<AboutMeContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<Application> mApplicationProvider) {
    return new AboutMePresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mAppManagerProvider, mImageLoaderProvider, mApplicationProvider);
  }
}
