/*
 * Supplies JumpButtonSyncAdapter instances needing no dependencies: get() calls newInstance(),
 * which uses the no-argument constructor, returning a new adapter each time.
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
public final class JumpButtonSyncAdapter_Factory implements Factory<JumpButtonSyncAdapter> {
  @Override
  public JumpButtonSyncAdapter get() {
    return newInstance();
  }

  public static JumpButtonSyncAdapter newInstance() {
    return new JumpButtonSyncAdapter();
  }
}
