/*
 * Declares the entry point through which the fragment-level Dagger component fills the injected
 * fields of a FilesInfoFragmentInDialog; Hilt_FilesInfoFragmentInDialog.inject() casts its
 * component to this interface and calls it.
 */
package com.lantato.app.presentation.lantato.composition.popup.files;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = FilesInfoFragmentInDialog.class
)
@GeneratedEntryPoint
public interface FilesInfoFragmentInDialog_GeneratedInjector {
  void injectFilesInfoFragmentInDialog(FilesInfoFragmentInDialog filesInfoFragmentInDialog);
}
