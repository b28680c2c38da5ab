/*
 * Supplies AdvancedFilterAddChamberGroupAdapter instances to Dagger. get delegates to newInstance,
 * which calls the no-argument constructor, so each request returns a new adapter and keeps no
 * state.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.add;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvancedFilterAddChamberGroupAdapter_Factory implements Factory<AdvancedFilterAddChamberGroupAdapter> {
  @Override
  public AdvancedFilterAddChamberGroupAdapter get() {
    return newInstance();
  }

  public static AdvancedFilterAddChamberGroupAdapter newInstance() {
    return new AdvancedFilterAddChamberGroupAdapter();
  }
}
