/*
 * Hilt entry point on the fragment component; Hilt_CreateSymbolFragment casts its component to
 * this type to inject the fragment.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.create;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CreateSymbolFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CreateSymbolFragment_GeneratedInjector {
  void inject(CreateSymbolFragment createSymbolFragment);
}
