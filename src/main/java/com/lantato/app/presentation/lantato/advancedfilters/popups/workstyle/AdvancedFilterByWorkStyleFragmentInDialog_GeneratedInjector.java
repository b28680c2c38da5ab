/*
 * Declares the single method that the fragment component implements to inject an
 * AdvancedFilterByWorkStyleFragmentInDialog. Hilt_AdvancedFilterByWorkStyleFragmentInDialog casts
 * its component to this type inside inject().
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.workstyle;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AdvancedFilterByWorkStyleFragmentInDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AdvancedFilterByWorkStyleFragmentInDialog_GeneratedInjector {
  void injectAdvancedFilterByWorkStyleFragmentInDialog(
      AdvancedFilterByWorkStyleFragmentInDialog advancedFilterByWorkStyleFragmentInDialog);
}
