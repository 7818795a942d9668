/*
 * Supplies SignPresenter objects to the dependency graph, holding seven providers. In
 * provideInstance the model and view go to the constructor. Then the error handler, application,
 * image loader, app manager and the Observable<Long> for msgCodeTimer are each pulled once and
 * written through the static setters of SignPresenter_MembersInjector. msgCodeTimer is the last
 * write, and no injected field is set while the constructor runs.
 */
package com.soldavan.cy.mvp.presenter;

import android.app.Application;

import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.soldavan.cy.mvp.contract.SignContract;

import dagger.internal.Factory;

import io.reactivex.Observable;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Builds a new SignPresenter on every get(): model and view go to the constructor, then the @Inject
 * fields are set.
 */
public final class SignPresenter_Factory implements Factory<SignPresenter> {
  private final Provider<SignContract.Model> modelProvider;

  private final Provider<SignContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> mErrorHandlerProvider;

  private final Provider<Application> mApplicationProvider;

  private final Provider<ImageLoader> mImageLoaderProvider;

  private final Provider<AppManager> mAppManagerProvider;

  /**
   * This is the only dependency beyond the set shared with the other presenters. It reaches
   * SignPresenter as a field, not through the constructor, so constructor code cannot use it.
   */
  private final Provider<Observable<Long>> msgCodeTimerProvider;

  /**
   * Parameter order must match create() and provideInstance, since all three pass the same seven
   * providers by position.
   */
  public SignPresenter_Factory(Provider<SignContract.Model> modelProvider,
      Provider<SignContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider, Provider<Observable<Long>> msgCodeTimerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.mErrorHandlerProvider = mErrorHandlerProvider;
    this.mApplicationProvider = mApplicationProvider;
    this.mImageLoaderProvider = mImageLoaderProvider;
    this.mAppManagerProvider = mAppManagerProvider;
    this.msgCodeTimerProvider = msgCodeTimerProvider;
  }

  @Override
  public SignPresenter get() {
    return provideInstance(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, msgCodeTimerProvider);
  }

  /**
   * Calls every provider's get() exactly once, in argument order after the constructor pair. If
   * any call throws, the exception propagates and the partly injected presenter is dropped.
   */
  public static SignPresenter provideInstance(Provider<SignContract.Model> modelProvider,
      Provider<SignContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider, Provider<Observable<Long>> msgCodeTimerProvider) {
    SignPresenter instance = new SignPresenter(modelProvider.get(), rootViewProvider.get());
    SignPresenter_MembersInjector.injectMErrorHandler(instance, mErrorHandlerProvider.get());
    SignPresenter_MembersInjector.injectMApplication(instance, mApplicationProvider.get());
    SignPresenter_MembersInjector.injectMImageLoader(instance, mImageLoaderProvider.get());
    SignPresenter_MembersInjector.injectMAppManager(instance, mAppManagerProvider.get());
    // The Observable is stored as the provider returns it; this line only assigns it, so nothing
    // subscribes to it here.
    SignPresenter_MembersInjector.injectMsgCodeTimer(instance, msgCodeTimerProvider.get());
    return instance;
  }

  /**
   * Only stores the seven providers; none is called until get().
   */
  public static SignPresenter_Factory create(Provider<SignContract.Model> modelProvider,
      Provider<SignContract.View> rootViewProvider, Provider<RxErrorHandler> mErrorHandlerProvider,
      Provider<Application> mApplicationProvider, Provider<ImageLoader> mImageLoaderProvider,
      Provider<AppManager> mAppManagerProvider, Provider<Observable<Long>> msgCodeTimerProvider) {
    return new SignPresenter_Factory(modelProvider, rootViewProvider, mErrorHandlerProvider,
        mApplicationProvider, mImageLoaderProvider, mAppManagerProvider, msgCodeTimerProvider);
  }
}
