package com.lantato.app.presentation.sharing.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * inject fills the injected fields of ShareLinkQrcodeFragmentInDialog.
 */
@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface ShareLinkQrcodeFragmentInDialog_GeneratedInjector {
  void inject(ShareLinkQrcodeFragmentInDialog fragment);
}
