/*
 * Entry point in Hilt's FragmentComponent. Hilt_ShareRecipientListFragmentInDialog casts its
 * component to this type and calls inject on itself once, during its first attach.
 */
package com.lantato.app.presentation.sharing.dialog;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ShareRecipientListFragmentInDialog.class
)
@GeneratedEntryPoint
public interface ShareRecipientListFragmentInDialog_GeneratedInjector {
  void inject(ShareRecipientListFragmentInDialog fragment);
}
