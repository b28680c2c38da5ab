/*
 * Supplies ShareAcceptSyncAdapter instances with no dependencies: get() delegates to
 * newInstance(), which calls the no-argument constructor, so every call returns a separate
 * adapter.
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
public final class ShareAcceptSyncAdapter_Factory implements Factory<ShareAcceptSyncAdapter> {
  @Override
  public ShareAcceptSyncAdapter get() {
    return newInstance();
  }

  public static ShareAcceptSyncAdapter newInstance() {
    return new ShareAcceptSyncAdapter();
  }
}
