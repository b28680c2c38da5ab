/*
 * Entry point installed in the fragment component. The base fragment casts its component to this
 * interface to inject its concrete SymbolConfigPopupFragment subclass.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.symbol;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SymbolConfigPopupFragment.class
)
@InstallIn({FragmentComponent.class})
@GeneratedEntryPoint
public interface SymbolConfigPopupFragment_GeneratedInjector {
  void injectSymbolConfigPopupFragment(SymbolConfigPopupFragment symbolConfigPopupFragment);
}
