/*
 * Builds AccountDetailPresenter instances from six Providers. Each build takes the model and view,
 * constructs the presenter, then writes the error handler, application, image loader and app
 * manager through AccountDetailPresenter_MembersInjector's static methods. create and the
 * constructor only store providers. provideInstance is static, so the same build can run without a
 * factory object.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.contract.AccountDetailContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new AccountDetailPresenter on every get(): model and view go to the constructor, then
 * the @Inject fields are set.
 */
public final class AccountDetailPresenter_Factory implements Factory<AccountDetailPresenter> {
  /**
   * Read once per build to get the presenter's model.
   */
  private final Provider<AccountDetailContract.Model> modelProvider;

  private final Provider<AccountDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Every parameter has a distinct Provider type, so passing them out of order fails to compile
   * rather than injecting the wrong object.
   */
  public AccountDetailPresenter_Factory(Provider<AccountDetailContract.Model> modelProvider,
      Provider<AccountDetailContract.View> rootViewProvider,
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
  public AccountDetailPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  /**
   * Each call returns a new presenter, and each provider's get() is called exactly once.
   */
  public static AccountDetailPresenter provideInstance(
      Provider<AccountDetailContract.Model> modelProvider,
      Provider<AccountDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // The constructor runs before the four field writes below, so AccountDetailPresenter's
    // constructor cannot rely on them.
    AccountDetailPresenter instance = new AccountDetailPresenter(modelProvider.get(), rootViewProvider.get());
    // Here the application is set second and the app manager last, unlike the order in
    // AboutMePresenter_Factory.
    AccountDetailPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    AccountDetailPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    AccountDetailPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    AccountDetailPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Only wraps the providers. Nothing is fetched until get() or provideInstance runs.
   */
  public static AccountDetailPresenter_Factory create(
      Provider<AccountDetailContract.Model> modelProvider,
      Provider<AccountDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new AccountDetailPresenter_Factory(modelProvider, rootViewProvider,
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
