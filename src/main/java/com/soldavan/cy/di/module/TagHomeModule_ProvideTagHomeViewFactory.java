/*
 * Gives Dagger the TagHomeContract.View from TagHomeModule.provideTagHomeView(), passing the call
 * through provideInstance and proxyProvideTagHomeView in that order.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.TagHomeContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TagHomeModule_ProvideTagHomeViewFactory implements Factory<TagHomeContract.View> {
  private final TagHomeModule module;

  /**
   * The module is kept as given and not checked; if it is null, the first get() throws
   * NullPointerException.
   */
  public TagHomeModule_ProvideTagHomeViewFactory(TagHomeModule module) {
    this.module = module;
  }

  @Override
  public TagHomeContract.View get() {
    return provideInstance(module);
  }

  public static TagHomeContract.View provideInstance(TagHomeModule module) {
    return proxyProvideTagHomeView(module);
  }

  public static TagHomeModule_ProvideTagHomeViewFactory create(TagHomeModule module) {
    return new TagHomeModule_ProvideTagHomeViewFactory(module);
  }

  public static TagHomeContract.View proxyProvideTagHomeView(TagHomeModule instance) {
    // Each call asks the module anew, and a null view is refused with the quoted message.
    return Preconditions.checkNotNull(instance.provideTagHomeView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
