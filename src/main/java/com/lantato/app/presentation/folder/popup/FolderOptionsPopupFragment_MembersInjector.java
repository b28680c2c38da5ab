/*
 * Static setter that writes a dagger.Lazy presenter into FolderOptionsPopupFragment's field. The
 * FolderOptionsPresenter and its dependencies are built only when first requested through it.
 */
package com.lantato.app.presentation.folder.popup;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FolderOptionsPopupFragment_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.folder.popup.FolderOptionsPopupFragment.daggerPresenter")
  public static void injectPresenter(FolderOptionsPopupFragment instance,
      Lazy<FolderOptionsPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
