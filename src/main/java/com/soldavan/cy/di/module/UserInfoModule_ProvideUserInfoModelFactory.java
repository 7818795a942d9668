/*
 * Produces UserInfoContract.Model for Dagger by taking a UserInfoModel from the held provider and
 * passing it to UserInfoModule.provideUserInfoModel. get() delegates to the static
 * provideInstance, which delegates to proxyProvideUserInfoModel, and only that last step touches
 * the module and checks the result. The static entry points let callers supply a module and a
 * model directly, without building a factory.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.UserInfoContract;
import com.soldavan.cy.mvp.model.UserInfoModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserInfoModule_ProvideUserInfoModelFactory implements Factory<UserInfoContract.Model> {
  private final UserInfoModule module;

  /**
   * A new get() on this provider happens for every model request; whether it returns a fresh
   * UserInfoModel depends on the provider's scope.
   */
  private final Provider<UserInfoModel> modelProvider;

  public UserInfoModule_ProvideUserInfoModelFactory(UserInfoModule module,
      Provider<UserInfoModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserInfoContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static UserInfoContract.Model provideInstance(UserInfoModule module,
      Provider<UserInfoModel> modelProvider) {
    // The model is obtained first and then handed to the module, so any failure in the provider
    // happens before the module is involved.
    return proxyProvideUserInfoModel(module, modelProvider.get());
  }

  public static UserInfoModule_ProvideUserInfoModelFactory create(UserInfoModule module,
      Provider<UserInfoModel> modelProvider) {
    return new UserInfoModule_ProvideUserInfoModelFactory(module, modelProvider);
  }

  public static UserInfoContract.Model proxyProvideUserInfoModel(UserInfoModule instance,
      UserInfoModel model) {
    // The module's result is refused if null, with the quoted message.
    return Preconditions.checkNotNull(instance.provideUserInfoModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
