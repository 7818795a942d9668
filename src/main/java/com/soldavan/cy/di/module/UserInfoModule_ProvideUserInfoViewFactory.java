/*
 * Supplies UserInfoContract.View to Dagger from UserInfoModule.provideUserInfoView(), routing
 * get() through provideInstance to proxyProvideUserInfoView, which does the call and the null
 * check.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.UserInfoContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserInfoModule_ProvideUserInfoViewFactory implements Factory<UserInfoContract.View> {
  private final UserInfoModule module;

  public UserInfoModule_ProvideUserInfoViewFactory(UserInfoModule module) {
    this.module = module;
  }

  @Override
  public UserInfoContract.View get() {
    // No instance is cached, so each get() asks the module again.
    return provideInstance(module);
  }

  public static UserInfoContract.View provideInstance(UserInfoModule module) {
    return proxyProvideUserInfoView(module);
  }

  public static UserInfoModule_ProvideUserInfoViewFactory create(UserInfoModule module) {
    return new UserInfoModule_ProvideUserInfoViewFactory(module);
  }

  public static UserInfoContract.View proxyProvideUserInfoView(UserInfoModule instance) {
    // A null view from the module stops here with the quoted message; a null module throws
    // NullPointerException before the check is reached.
    return Preconditions.checkNotNull(instance.provideUserInfoView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
