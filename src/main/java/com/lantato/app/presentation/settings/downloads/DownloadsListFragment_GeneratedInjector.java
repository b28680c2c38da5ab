/*
 * Declares the Hilt entry point for the fragment component, so Hilt_DownloadsListFragment can cast
 * its component to this type and inject a DownloadsListFragment.
 */
package com.lantato.app.presentation.settings.downloads;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(topLevelClass = DownloadsListFragment.class)
@GeneratedEntryPoint
public interface DownloadsListFragment_GeneratedInjector {
  void inject(DownloadsListFragment fragment);
}
