/*
 * Supplies SharebackSyncAdapter instances with no dependencies: get() delegates to newInstance(),
 * which invokes the no-argument constructor, so each call builds a new adapter.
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
public final class SharebackSyncAdapter_Factory implements Factory<SharebackSyncAdapter> {
  @Override
  public SharebackSyncAdapter get() {
    return newInstance();
  }

  public static SharebackSyncAdapter newInstance() {
    return new SharebackSyncAdapter();
  }
}
