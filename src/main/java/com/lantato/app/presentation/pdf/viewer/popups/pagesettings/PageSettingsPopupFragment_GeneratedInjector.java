/*
 * Hilt entry point in FragmentComponent. Hilt_PageSettingsPopupFragment casts its component to
 * this interface and calls injectFragment.
 */
package com.lantato.app.presentation.pdf.viewer.popups.pagesettings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PageSettingsPopupFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface PageSettingsPopupFragment_GeneratedInjector {
  void injectFragment(PageSettingsPopupFragment pageSettingsPopupFragment);
}
