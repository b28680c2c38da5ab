/*
 * Supplies SetListSyncAdapter instances without dependencies: get() forwards to newInstance(),
 * which invokes the no-argument constructor, giving a fresh adapter per call.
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
public final class SetListSyncAdapter_Factory implements Factory<SetListSyncAdapter> {
  @Override
  public SetListSyncAdapter get() {
    return newInstance();
  }

  public static SetListSyncAdapter newInstance() {
    return new SetListSyncAdapter();
  }
}
