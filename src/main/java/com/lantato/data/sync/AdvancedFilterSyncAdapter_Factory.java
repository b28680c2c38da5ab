/*
 * Supplies AdvancedFilterSyncAdapter instances with no dependencies: get() delegates to
 * newInstance(), which calls the no-argument constructor, giving a fresh adapter on every call.
 */
package com.lantato.data.sync;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AdvancedFilterSyncAdapter_Factory implements Factory<AdvancedFilterSyncAdapter> {
  @Override
  public AdvancedFilterSyncAdapter get() {
    return newInstance();
  }

  public static AdvancedFilterSyncAdapter newInstance() {
    return new AdvancedFilterSyncAdapter();
  }
}
