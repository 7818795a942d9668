/*
 * Produces MySelfPresenter objects for Dagger through the Factory interface. Six providers are
 * held: two supply the presenter's constructor and four supply the field setters on
 * MySelfPresenter_MembersInjector. get() forwards the stored providers to the static
 * provideInstance, which does the work. create() is the static way to obtain a factory from the
 * same six providers.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.contract.MySelfContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new MySelfPresenter on every get(): model and view go to the constructor, then the
 * @Inject fields are set.
 */
public final class MySelfPresenter_Factory implements Factory<MySelfPresenter> {
  /**
   * Model and view are the only constructor arguments; the remaining four providers are used only
   * after the presenter exists.
   */
  private final Provider<MySelfContract.Model> modelProvider;

  private final Provider<MySelfContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * The argument order (model, view, error handler, application, image loader, app manager) is
   * repeated in create(), get() and provideInstance. A swap between providers of different types
   * is a compile error.
   */
  public MySelfPresenter_Factory(Provider<MySelfContract.Model> modelProvider,
      Provider<MySelfContract.View> rootViewProvider,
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
  public MySelfPresenter get() {
    // Nothing is cached, so every call reaches provideInstance and returns a distinct presenter.
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Static, so code that holds the six providers can build a presenter without first creating a
   * factory object.
   */
  public static MySelfPresenter provideInstance(Provider<MySelfContract.Model> modelProvider,
      Provider<MySelfContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // The model is requested before the view. The constructor runs before any of the four fields
    // below are assigned, so it cannot rely on values set here.
    MySelfPresenter instance = new MySelfPresenter(modelProvider.get(), rootViewProvider.get());
    // The setters run in the same order as MySelfPresenter_MembersInjector.injectMembers: error
    // handler, application, image loader, app manager. If a provider throws, the partly filled
    // instance is dropped and never returned.
    MySelfPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    MySelfPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    MySelfPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    MySelfPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  public static MySelfPresenter_Factory create(Provider<MySelfContract.Model> modelProvider,
      Provider<MySelfContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new MySelfPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
