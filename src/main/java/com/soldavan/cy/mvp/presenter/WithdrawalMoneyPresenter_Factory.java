/*
 * Builds WithdrawalMoneyPresenter objects for Dagger. get() hands the six providers to the static
 * provideInstance. That method passes the model and view values to the presenter's constructor,
 * then sets the error handler, application, image loader and app manager fields through
 * WithdrawalMoneyPresenter_MembersInjector's static setters. No presenter is retained, so each
 * get() builds a new one and reads every provider once. The static create and provideInstance let
 * callers make a factory object, or build a presenter without one.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.contract.WithdrawalMoneyContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new WithdrawalMoneyPresenter on every get(): model and view go to the constructor, then
 * the @Inject fields are set.
 */
public final class WithdrawalMoneyPresenter_Factory implements Factory<WithdrawalMoneyPresenter> {
  /**
   * Model and view go to the constructor. The four providers after them serve only the field
   * setters that run once the object exists.
   */
  private final Provider<WithdrawalMoneyContract.Model> modelProvider;

  private final Provider<WithdrawalMoneyContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  public WithdrawalMoneyPresenter_Factory(Provider<WithdrawalMoneyContract.Model> modelProvider,
      Provider<WithdrawalMoneyContract.View> rootViewProvider,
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
   * Delegates to the static builder with the stored providers. No result is cached, so each call
   * returns a distinct presenter.
   */
  @Override
  public WithdrawalMoneyPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }

  public static WithdrawalMoneyPresenter provideInstance(
      Provider<WithdrawalMoneyContract.Model> modelProvider,
      Provider<WithdrawalMoneyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    // The presenter is fully constructed before any field is injected. Anything the constructor
    // runs cannot use the error handler, application, image loader or app manager yet.
    WithdrawalMoneyPresenter instance = new WithdrawalMoneyPresenter(modelProvider.get(), rootViewProvider.get());
    WithdrawalMoneyPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    WithdrawalMoneyPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    WithdrawalMoneyPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    WithdrawalMoneyPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    return instance;
  }

  /**
   * Keeps the providers for later. None of them is read until a presenter is actually built.
   */
  public static WithdrawalMoneyPresenter_Factory create(
      Provider<WithdrawalMoneyContract.Model> modelProvider,
      Provider<WithdrawalMoneyContract.View> rootViewProvider,
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider) {
    return new WithdrawalMoneyPresenter_Factory(modelProvider, rootViewProvider,
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider);
  }
}
