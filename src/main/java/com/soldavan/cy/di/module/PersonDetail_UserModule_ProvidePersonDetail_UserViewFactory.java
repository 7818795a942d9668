/*
 * Supplies PersonDetail_UserContract.View by calling
 * PersonDetail_UserModule.providePersonDetail_UserView each time get() runs. The same path is
 * reachable from the static methods.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.PersonDetail_UserContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersonDetail_UserModule_ProvidePersonDetail_UserViewFactory implements Factory<PersonDetail_UserContract.View> {
  // The only state; each get() reads this module and nothing else.
  private final PersonDetail_UserModule module;

  public PersonDetail_UserModule_ProvidePersonDetail_UserViewFactory(PersonDetail_UserModule module) {
    this.module = module;
  }

  @Override
  public PersonDetail_UserContract.View get() {
    return provideInstance(module);
  }

  public static PersonDetail_UserContract.View provideInstance(PersonDetail_UserModule module) {
    return proxyProvidePersonDetail_UserView(module);
  }

  public static PersonDetail_UserModule_ProvidePersonDetail_UserViewFactory create(
      PersonDetail_UserModule module) {
    return new PersonDetail_UserModule_ProvidePersonDetail_UserViewFactory(module);
  }

  public static PersonDetail_UserContract.View proxyProvidePersonDetail_UserView(
      PersonDetail_UserModule instance) {
    // Requires a non-null view from the module; otherwise checkNotNull throws a
    // NullPointerException here.
    return Preconditions.checkNotNull(instance.providePersonDetail_UserView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
