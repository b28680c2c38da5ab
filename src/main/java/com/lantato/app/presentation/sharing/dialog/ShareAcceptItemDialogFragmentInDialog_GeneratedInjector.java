package com.lantato.app.presentation.sharing.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * inject fills the injected fields of ShareAcceptItemDialogFragmentInDialog.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface ShareAcceptItemDialogFragmentInDialog_GeneratedInjector {
  void inject(ShareAcceptItemDialogFragmentInDialog fragment);
}
