/*
 * Supplies ShareSyncAdapter instances with no dependencies: get() calls newInstance(), which uses
 * the no-argument constructor, producing a new adapter each call.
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
public final class ShareSyncAdapter_Factory implements Factory<ShareSyncAdapter> {
  @Override
  public ShareSyncAdapter get() {
    return newInstance();
  }

  public static ShareSyncAdapter newInstance() {
    return new ShareSyncAdapter();
  }
}
