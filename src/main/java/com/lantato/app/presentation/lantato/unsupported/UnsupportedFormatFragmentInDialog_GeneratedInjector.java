/*
 * Hilt entry point in FragmentComponent through which Hilt_UnsupportedFormatFragmentInDialog
 * injects the fragment: it casts its component to this interface and calls inject once.
 */
package com.lantato.app.presentation.lantato.unsupported;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = UnsupportedFormatFragmentInDialog.class
)
@GeneratedEntryPoint
@InstallIn(
    FragmentComponent.class
)
public interface UnsupportedFormatFragmentInDialog_GeneratedInjector {
  void inject(UnsupportedFormatFragmentInDialog aUnsupportedFormatFragmentInDialog);
}
