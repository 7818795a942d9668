/*
 * Creates RecordingVideoPresenter objects: get() passes the six stored providers to the static
 * provideInstance. That method fetches a model and a view for the constructor and then fills four
 * fields through the static setters of RecordingVideoPresenter_MembersInjector. No created
 * presenter is kept, so every get() returns a new one, while the providers decide whether the
 * model, view and other values are shared.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.contract.RecordingVideoContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new RecordingVideoPresenter on every get(): model and view go to the constructor, then
 * the @Inject fields are set.
 */
public final class RecordingVideoPresenter_Factory implements Factory<RecordingVideoPresenter> {
  /**
   * Queried once per get() for the first constructor argument, before rootViewProvider.
   */
  private final Provider<RecordingVideoContract.Model> modelProvider;

  private final Provider<RecordingVideoContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  public RecordingVideoPresenter_Factory(Provider<RecordingVideoContract.Model> modelProvider,
      Provider<RecordingVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
  }

  @Override
  public RecordingVideoPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mAppManagerProvider, mApplicationProvider, mImageLoaderProvider);
  }

  /**
   * Static assembly routine usable without a factory instance; construction must come first
   * because the setters need an existing object.
   */
  public static RecordingVideoPresenter provideInstance(
      Provider<RecordingVideoContract.Model> modelProvider,
      Provider<RecordingVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider) {
    // Java evaluates the two arguments left to right, model first. The injected fields are set
    // only after this line, so the constructor sees them as null.
    RecordingVideoPresenter instance = new RecordingVideoPresenter(modelProvider.get(), rootViewProvider.get());
    // The sequence matches RecordingVideoPresenter_MembersInjector.injectMembers, so presenters
    // built here and presenters injected later end up with the same fields set; a new field needs
    // a call in both places.
    RecordingVideoPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    RecordingVideoPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    RecordingVideoPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    RecordingVideoPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    return instance;
  }

  /**
   * Keeps the providers only; nothing is fetched until get(), so a failing provider shows up at
   * that point.
   */
  public static RecordingVideoPresenter_Factory create(
      Provider<RecordingVideoContract.Model> modelProvider,
      Provider<RecordingVideoContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider) {
    return new RecordingVideoPresenter_Factory(modelProvider, rootViewProvider,
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider, mImageLoaderProvider);
  }
}
