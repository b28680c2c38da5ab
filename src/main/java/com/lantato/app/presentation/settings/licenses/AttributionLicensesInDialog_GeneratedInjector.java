/*
 * Entry point installed in the fragment component; Hilt_AttributionLicensesInDialog.inject casts
 * its component to this type to inject an AttributionLicensesInDialog.
 */
package com.lantato.app.presentation.settings.licenses;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AttributionLicensesInDialog.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface AttributionLicensesInDialog_GeneratedInjector {
  void injectDialog(AttributionLicensesInDialog dialog);
}
