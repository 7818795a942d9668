/*
 * Supplies SearchGDPresenter objects to the dependency graph. The six Providers passed to the
 * constructor or to create() are only stored. Each get() goes through provideInstance, which takes
 * the model and view for the constructor and then writes the error handler, application, image
 * loader and app manager through SearchGDPresenter_MembersInjector's static methods.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.contract.SearchGDContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new SearchGDPresenter on every get(): model and view go to the constructor, then the
 * @Inject fields are set.
 */
public final class SearchGDPresenter_Factory implements Factory<SearchGDPresenter> {
  /**
   * modelProvider and rootViewProvider feed the constructor; the other four Providers feed field
   * writes after it.
   */
  private final Provider<SearchGDContract.Model> modelProvider;

  private final Provider<SearchGDContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public SearchGDPresenter_Factory(Provider<SearchGDContract.Model> modelProvider,
      Provider<SearchGDContract.View> rootViewProvider,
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
  public SearchGDPresenter get() {
    // The static provideInstance does the work and can equally be called with the Providers alone,
    // without a factory object.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static SearchGDPresenter provideInstance(Provider<SearchGDContract.Model> modelProvider,
      Provider<SearchGDContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // A new presenter is constructed on every call and nothing is cached. The model is fetched
    // before the view because Java evaluates arguments left to right.
    SearchGDPresenter instance = new SearchGDPresenter(modelProvider.get(), rootViewProvider.get());
    // Field injection follows construction, so the SearchGDPresenter constructor runs while these
    // four fields are still unset.
    SearchGDPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SearchGDPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SearchGDPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SearchGDPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // The instance is returned only after all four writes; an exception from any Provider escapes
    // before that.
    return instance;
  }

  public static SearchGDPresenter_Factory create(Provider<SearchGDContract.Model> modelProvider,
      Provider<SearchGDContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new SearchGDPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
