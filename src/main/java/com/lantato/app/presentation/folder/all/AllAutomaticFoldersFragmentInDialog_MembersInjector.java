/*
 * Static setters that write an adapter and a lazily resolved presenter into an
 * AllAutomaticFoldersFragmentInDialog by direct field assignment.
 */
package com.lantato.app.presentation.folder.all;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AllAutomaticFoldersFragmentInDialog_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.folder.all.AllAutomaticFoldersFragmentInDialog.adapter")
  public static void injectAdapter(AllAutomaticFoldersFragmentInDialog instance,
      AllAutomaticFoldersAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Stores a dagger.Lazy rather than the presenter itself, so the presenter and its interactors
   * are built only when the fragment first calls get() on it.
   */
  @InjectedFieldSignature("com.lantato.app.presentation.folder.all.AllAutomaticFoldersFragmentInDialog.daggerPresenter")
  public static void injectPresenter(AllAutomaticFoldersFragmentInDialog instance,
      Lazy<AllAutomaticFoldersPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
