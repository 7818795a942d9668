/*
 * Supplies the subtitle string list as an ArrayList from the module's provideSubTitles, which is
 * called again on every get() and checked for null.
 */
package com.soldavan.cy.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.ArrayList;

public final class AddServerModule_ProvideSubTitlesFactory implements Factory<ArrayList<String>> {
  private final AddServerModule module;

  public AddServerModule_ProvideSubTitlesFactory(AddServerModule module) {
    this.module = module;
  }

  @Override
  public ArrayList<String> get() {
    return provideInstance(module);
  }

  public static ArrayList<String> provideInstance(AddServerModule module) {
    return proxyProvideSubTitles(module);
  }

  public static AddServerModule_ProvideSubTitlesFactory create(AddServerModule module) {
    return new AddServerModule_ProvideSubTitlesFactory(module);
  }

  /**
   * The check looks only at the list reference, so an empty list or null elements inside it pass
   * through unchanged.
   */
  public static ArrayList<String> proxyProvideSubTitles(AddServerModule instance) {
    return Preconditions.checkNotNull(
        instance.provideSubTitles(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
