/*
 * Entry point in Hilt's FragmentComponent. Calling inject on the component fills the injected
 * members of a ShareItemFragmentInDialog.
 */
package com.lantato.app.presentation.sharing.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ShareItemFragmentInDialog.class
)
@GeneratedEntryPoint
public interface ShareItemFragmentInDialog_GeneratedInjector {
  void inject(ShareItemFragmentInDialog fragment);
}
