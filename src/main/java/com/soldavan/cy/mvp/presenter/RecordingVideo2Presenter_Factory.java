/*
 * Creates RecordingVideo2Presenter objects: get() hands the six stored providers to the static
 * provideInstance. It fetches a model and a view, passes them to the constructor, and then fills
 * four fields through the static setters of RecordingVideo2Presenter_MembersInjector. The factory
 * keeps no created instance, so each get() builds a new presenter, while sharing of the
 * dependencies is left to whatever the providers return.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.contract.RecordingVideo2Contract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new RecordingVideo2Presenter on every get(): model and view go to the constructor, then
 * the @Inject fields are set.
 */
public final class RecordingVideo2Presenter_Factory implements Factory<RecordingVideo2Presenter> {
  private final Provider<RecordingVideo2Contract.Model> modelProvider;

  /**
   * Supplies the second constructor argument; it is queried after modelProvider on each get().
   */
  private final Provider<RecordingVideo2Contract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<AppManager> mAppManagerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  public RecordingVideo2Presenter_Factory(Provider<RecordingVideo2Contract.Model> modelProvider,
      Provider<RecordingVideo2Contract.View> rootViewProvider,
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
  public RecordingVideo2Presenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mAppManagerProvider, mApplicationProvider, mImageLoaderProvider);
  }

  /**
   * Static so the presenter can be assembled from providers without a factory object; get() runs
   * the same steps with the fields it holds.
   */
  public static RecordingVideo2Presenter provideInstance(
      Provider<RecordingVideo2Contract.Model> modelProvider,
      Provider<RecordingVideo2Contract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider) {
    // Left-to-right argument evaluation queries the model provider first. The injected fields are
    // assigned only afterwards, so code in the constructor finds mErrorHandler, mAppManager,
    // mApplication and mImageLoader still null.
    RecordingVideo2Presenter instance = new RecordingVideo2Presenter(modelProvider.get(), rootViewProvider.get());
    // Calls go through the injector's static setters in the same order as its injectMembers,
    // keeping both ways of filling a presenter consistent; both classes must change together when
    // a field is added.
    RecordingVideo2Presenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    RecordingVideo2Presenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    RecordingVideo2Presenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    RecordingVideo2Presenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    return instance;
  }

  /**
   * Stores the providers without querying any, so dependency creation is deferred until the first
   * get().
   */
  public static RecordingVideo2Presenter_Factory create(
      Provider<RecordingVideo2Contract.Model> modelProvider,
      Provider<RecordingVideo2Contract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider) {
    return new RecordingVideo2Presenter_Factory(modelProvider, rootViewProvider,
        mErrorHandlerProvider, mAppManagerProvider, mApplicationProvider, mImageLoaderProvider);
  }
}
