/*
 * Static setters that assign injected values directly to fields of a FilesInfoFragmentInDialog, so
 * those fields must be visible from this package.
 */
package com.lantato.app.presentation.lantato.composition.popup.files;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FilesInfoFragmentInDialog_MembersInjector {
  /**
   * The presenter arrives wrapped in dagger.Lazy, so it is not built until the fragment first
   * calls get() on it.
   */
  @InjectedFieldSignature("com.lantato.app.presentation.lantato.composition.popup.files.FilesInfoFragmentInDialog.daggerPresenter")
  public static void injectDaggerPresenter(FilesInfoFragmentInDialog instance,
      Lazy<FilesInfoPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.lantato.composition.popup.files.FilesInfoFragmentInDialog.filesInfoAdapter")
  public static void injectFilesInfoAdapter(FilesInfoFragmentInDialog instance,
      FilesInfoAdapter filesInfoAdapter) {
    instance.filesInfoAdapter = filesInfoAdapter;
  }
}
