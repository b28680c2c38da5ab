/*
 * Supplies ShareUserSyncAdapter instances without dependencies: get() forwards to newInstance(),
 * which calls the no-argument constructor, yielding a fresh adapter every time.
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
public final class ShareUserSyncAdapter_Factory implements Factory<ShareUserSyncAdapter> {
  @Override
  public ShareUserSyncAdapter get() {
    return newInstance();
  }

  public static ShareUserSyncAdapter newInstance() {
    return new ShareUserSyncAdapter();
  }
}
