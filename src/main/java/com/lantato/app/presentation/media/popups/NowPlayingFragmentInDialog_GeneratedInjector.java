/*
 * Declares the entry point, installed in the fragment component, through which that component
 * fills the injected fields of a NowPlayingFragmentInDialog instance.
 */
package com.lantato.app.presentation.media.popups;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = NowPlayingFragmentInDialog.class
)
public interface NowPlayingFragmentInDialog_GeneratedInjector
    {
  void inject(NowPlayingFragmentInDialog hiltInternalUnsafeCastMe);
}
