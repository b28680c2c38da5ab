/*
 * Declares the Hilt entry point, installed in the fragment component, that
 * Hilt_AddAdvancedFilterFragmentInDialog.inject casts its component to, so that it can fill the
 * fields of an AddAdvancedFilterFragmentInDialog.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.add;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AddAdvancedFilterFragmentInDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AddAdvancedFilterFragmentInDialog_GeneratedInjector {
  /**
   * Reached at most once per fragment, because the base class's injected flag guards the call.
   */
  void injectAddAdvancedFilterFragmentInDialog(
      AddAdvancedFilterFragmentInDialog addAdvancedFilterFragmentInDialog);
}
