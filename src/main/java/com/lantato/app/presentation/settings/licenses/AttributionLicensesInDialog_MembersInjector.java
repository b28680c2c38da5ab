/*
 * Static setters that store a dialog's dependencies directly into its fields, one setter per
 * field.
 */
package com.lantato.app.presentation.settings.licenses;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AttributionLicensesInDialog_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.settings.licenses.AttributionLicensesInDialog.attributionLicensesAdapter")
  public static void injectAttributionLicensesAdapter(
      AttributionLicensesInDialog instance, AttributionLicensesAdapter attributionLicensesAdapter) {
    // Plain field store with no null check.
    instance.attributionLicensesAdapter = attributionLicensesAdapter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.settings.licenses.AttributionLicensesInDialog.daggerPresenter")
  public static void injectDaggerPresenter(AttributionLicensesInDialog instance,
      Lazy<AttributionLicensesPresenter> daggerPresenter) {
    // Keeps the Lazy wrapper, so no AttributionLicensesPresenter is constructed until the dialog
    // first calls get on it.
    instance.daggerPresenter = daggerPresenter;
  }
}
