/*
 * Supplies AttributionLicensesAdapter objects for injection.
 */
package com.lantato.app.presentation.settings.licenses;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AttributionLicensesAdapter_Factory implements Factory<AttributionLicensesAdapter> {
  @Override
  public AttributionLicensesAdapter get() {
    // Returns a new adapter on each call; nothing is cached between calls.
    return newInstance();
  }

  public static AttributionLicensesAdapter newInstance() {
    return new AttributionLicensesAdapter();
  }
}
