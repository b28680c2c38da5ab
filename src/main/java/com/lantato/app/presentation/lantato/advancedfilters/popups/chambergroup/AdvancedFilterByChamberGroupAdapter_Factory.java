/*
 * Supplies AdvancedFilterByChamberGroupAdapter instances to Dagger. get delegates to newInstance,
 * which calls the no-argument constructor, so each call returns a new adapter and nothing is
 * cached here.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AdvancedFilterByChamberGroupAdapter_Factory implements Factory<AdvancedFilterByChamberGroupAdapter> {
  @Override
  public AdvancedFilterByChamberGroupAdapter get() {
    return newInstance();
  }

  public static AdvancedFilterByChamberGroupAdapter newInstance() {
    return new AdvancedFilterByChamberGroupAdapter();
  }
}
