/*
 * Supplies LocalFileSyncAdapter instances with no dependencies: get() delegates to newInstance(),
 * which calls the no-argument constructor, so each call creates a new adapter.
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
public final class LocalFileSyncAdapter_Factory implements Factory<LocalFileSyncAdapter> {
  @Override
  public LocalFileSyncAdapter get() {
    return newInstance();
  }

  public static LocalFileSyncAdapter newInstance() {
    return new LocalFileSyncAdapter();
  }
}
