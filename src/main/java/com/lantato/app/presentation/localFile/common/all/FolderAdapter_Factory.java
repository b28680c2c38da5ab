/*
 * Builds FolderAdapter objects that have no dependencies. Both get() and the static newInstance
 * call the no-argument constructor, and the type parameter, bounded by FolderItem, only fixes the
 * adapter's item type for the caller.
 */
package com.lantato.app.presentation.localFile.common.all;

import com.lantato.data.db.automaticfolder.util.FolderItem;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FolderAdapter_Factory<T extends FolderItem> implements Factory<FolderAdapter<T>> {
  @Override
  public FolderAdapter<T> get() {
    return newInstance();
  }

  public static <T extends FolderItem> FolderAdapter<T> newInstance() {
    return new FolderAdapter<T>();
  }
}
