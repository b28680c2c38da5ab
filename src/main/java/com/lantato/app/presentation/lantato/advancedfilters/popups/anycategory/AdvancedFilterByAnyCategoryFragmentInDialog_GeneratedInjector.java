/*
 * Declares the Hilt entry point, installed in the fragment component, that
 * Hilt_AdvancedFilterByAnyCategoryFragmentInDialog.inject casts its component to, so that it can
 * fill the fragment's injected fields.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.anycategory;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AdvancedFilterByAnyCategoryFragmentInDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AdvancedFilterByAnyCategoryFragmentInDialog_GeneratedInjector {
  /**
   * Reached at most once per fragment, because the base class's injected flag guards the call.
   */
  void injectAdvancedFilterByAnyCategoryFragmentInDialog(
      AdvancedFilterByAnyCategoryFragmentInDialog advancedFilterByAnyCategoryFragmentInDialog);
}
