/*
 * Builds a ReportContract.Model from a ReportModel taken from a Provider, with the held
 * ReportModule doing the conversion. The flow is get, then provideInstance, which fetches the
 * model, then the proxy method, which calls the module and rejects null.
 */
package com.soldavan.cy.di.module;

import com.soldavan.cy.mvp.contract.ReportContract;
import com.soldavan.cy.mvp.model.ReportModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ReportModule_ProvideReportModelFactory implements Factory<ReportContract.Model> {
  private final ReportModule module;

  /**
   * Read once per get call, and its result is handed straight to the module.
   */
  private final Provider<ReportModel> modelProvider;

  public ReportModule_ProvideReportModelFactory(ReportModule module,
      Provider<ReportModel> modelProvider) {
    this.module = module;
    this.modelProvider = modelProvider;
  }

  @Override
  public ReportContract.Model get() {
    return provideInstance(module, modelProvider);
  }

  public static ReportContract.Model provideInstance(ReportModule module,
      Provider<ReportModel> modelProvider) {
    return proxyProvideReportModel(module, modelProvider.get());
  }

  public static ReportModule_ProvideReportModelFactory create(ReportModule module,
      Provider<ReportModel> modelProvider) {
    return new ReportModule_ProvideReportModelFactory(module, modelProvider);
  }

  public static ReportContract.Model proxyProvideReportModel(ReportModule instance,
      ReportModel model) {
    // A null result throws NullPointerException rather than returning.
    return Preconditions.checkNotNull(
        instance.provideReportModel(model), "Cannot return null from a non-@Nullable @Provides method");
  }
}
