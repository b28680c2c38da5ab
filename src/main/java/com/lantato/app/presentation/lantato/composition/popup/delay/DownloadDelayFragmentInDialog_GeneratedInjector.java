/*
 * Hilt entry point for DownloadDelayFragmentInDialog in FragmentComponent. Its inject method is
 * called from Hilt_DownloadDelayFragmentInDialog.injectIfNeeded.
 */
package com.lantato.app.presentation.lantato.composition.popup.delay;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DownloadDelayFragmentInDialog.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface DownloadDelayFragmentInDialog_GeneratedInjector {
  void inject(DownloadDelayFragmentInDialog downloadDelayFragmentInDialog);
}
