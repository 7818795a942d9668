/*
 * Supplies PersonDetailContract.View from PersonDetailModule.providePersonDetailView. The static
 * helpers let callers skip building a factory. Each call goes back to the module.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.PersonDetailContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersonDetailModule_ProvidePersonDetailViewFactory implements Factory<PersonDetailContract.View> {
  private final PersonDetailModule module;

  public PersonDetailModule_ProvidePersonDetailViewFactory(PersonDetailModule module) {
    this.module = module;
  }

  @Override
  public PersonDetailContract.View get() {
    return provideInstance(module);
  }

  public static PersonDetailContract.View provideInstance(PersonDetailModule module) {
    return proxyProvidePersonDetailView(module);
  }

  // Same result as calling the constructor; the factory keeps only the module reference passed
  // here.
  public static PersonDetailModule_ProvidePersonDetailViewFactory create(
      PersonDetailModule module) {
    return new PersonDetailModule_ProvidePersonDetailViewFactory(module);
  }

  public static PersonDetailContract.View proxyProvidePersonDetailView(PersonDetailModule instance) {
    return Preconditions.checkNotNull(instance.providePersonDetailView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
