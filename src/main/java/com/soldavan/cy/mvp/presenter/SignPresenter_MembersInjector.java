/*
 * Fills the five injected fields of an existing SignPresenter, including the Observable<Long>
 * msgCodeTimer that SignPresenter_Factory also sets after construction. injectMembers reads each
 * stored provider once and hands the value to a static setter. The factory skips the instance
 * method and calls the same setters, so both paths write the same five fields.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.MembersInjector;

import io.reactivex.Observable;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Sets the @Inject fields of an existing SignPresenter, in the order the class declares them.
 */
public final class SignPresenter_MembersInjector implements MembersInjector<SignPresenter> {
  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * Holds the timer source apart from the four providers shared with the other presenter
   * injectors; create() and the constructor take it last.
   */
  private final Provider<Observable<Long>> msgCodeTimerProvider;

  public SignPresenter_MembersInjector(Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider, Provider<Observable<Long>> msgCodeTimerProvider) {
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.msgCodeTimerProvider = msgCodeTimerProvider;
  }

  /**
   * Returns a new injector on every call; nothing is cached.
   */
  public static MembersInjector<SignPresenter> create(
      Provider<RxErrorHandler> mErrorHandlerProvider, Provider<Application> mApplicationProvider,
      Provider<ImageLoader> mImageLoaderProvider, Provider<AppManager> mAppManagerProvider,
      Provider<Observable<Long>> msgCodeTimerProvider) {
    return new SignPresenter_MembersInjector(
        mErrorHandlerProvider, mApplicationProvider, mImageLoaderProvider, mAppManagerProvider,
        msgCodeTimerProvider);
  }

  /**
   * Overwrites whatever the fields hold, so a second call replaces msgCodeTimer with whatever the
   * provider returns then, and the field no longer refers to the earlier Observable.
   */
  @Override
  public void injectMembers(SignPresenter instance) {
    injectMErrorHandler(instance, mErrorHandlerProvider.get());
    injectMApplication(instance, mApplicationProvider.get());
    injectMImageLoader(instance, mImageLoaderProvider.get());
    injectMAppManager(instance, mAppManagerProvider.get());
    injectMsgCodeTimer(instance, msgCodeTimerProvider.get());
  }

  public static void injectMErrorHandler(SignPresenter instance, RxErrorHandler mErrorHandler) {
    instance.mErrorHandler = mErrorHandler;
  }

  public static void injectMApplication(SignPresenter instance, Application mApplication) {
    instance.mApplication = mApplication;
  }

  public static void injectMImageLoader(SignPresenter instance, ImageLoader mImageLoader) {
    instance.mImageLoader = mImageLoader;
  }

  public static void injectMAppManager(SignPresenter instance, AppManager mAppManager) {
    instance.mAppManager = mAppManager;
  }

  /**
   * Plain field assignment with no null check; msgCodeTimer must stay visible to this package for
   * the write to compile.
   */
  public static void injectMsgCodeTimer(SignPresenter instance, Observable<Long> msgCodeTimer) {
    instance.msgCodeTimer = msgCodeTimer;
  }
}
