/*
 * Supplies AllAutomaticFoldersAdapter instances to Dagger. The adapter takes no constructor
 * arguments, so get() and newInstance() each return a new adapter, with nothing cached.
 */
package com.lantato.app.presentation.folder.all;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AllAutomaticFoldersAdapter_Factory implements Factory<AllAutomaticFoldersAdapter> {
  @Override
  public AllAutomaticFoldersAdapter get() {
    return newInstance();
  }

  public static AllAutomaticFoldersAdapter newInstance() {
    return new AllAutomaticFoldersAdapter();
  }
}
