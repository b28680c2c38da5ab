/*
 * Entry point in Hilt's FragmentComponent. Calling inject on the component fills the injected
 * members of a ShareLinkQrcodeFragmentInDialog.
 */
package com.lantato.app.presentation.sharing.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ShareLinkQrcodeFragmentInDialog.class
)
@GeneratedEntryPoint
public interface ShareLinkQrcodeFragmentInDialog_GeneratedInjector {
  void inject(ShareLinkQrcodeFragmentInDialog fragment);
}
