/*
 * Builds FolderRulesAdapter with its no-argument constructor and keeps no state. Every get()
 * returns a new adapter, the type AutomaticFoldersFragmentInDialog_MembersInjector fetches eagerly
 * for the fragment's adapter field.
 */
package com.lantato.app.presentation.folder.type;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FolderRulesAdapter_Factory implements Factory<FolderRulesAdapter> {
  public FolderRulesAdapter_Factory() {
  }

  @Override
  public FolderRulesAdapter get() {
    return newInstance();
  }

  public static FolderRulesAdapter newInstance() {
    return new FolderRulesAdapter();
  }
}
