/*
 * Fragment-component entry point that Hilt_ShareSwitcherFragmentInDialog casts its component to,
 * so it can inject the fragment during attach.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.share;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ShareSwitcherFragmentInDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ShareSwitcherFragmentInDialog_GeneratedInjector {
  void inject(ShareSwitcherFragmentInDialog shareSwitcherFragmentInDialog);
}
