package com.lantato.app.presentation.sharing.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * inject fills the injected fields of ShareItemFragmentInDialog.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface ShareItemFragmentInDialog_GeneratedInjector {
  void inject(ShareItemFragmentInDialog fragment);
}
