package com.lantato.app.presentation.sharing.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * inject fills the injected fields of ShareRecipientListFragmentInDialog.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface ShareRecipientListFragmentInDialog_GeneratedInjector {
  void inject(ShareRecipientListFragmentInDialog fragment);
}
