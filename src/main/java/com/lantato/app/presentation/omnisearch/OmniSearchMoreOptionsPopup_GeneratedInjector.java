/*
 * Declares the entry point, installed in the fragment component, through which that component
 * fills the injected fields of an OmniSearchMoreOptionsPopup instance.
 */
package com.lantato.app.presentation.omnisearch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = OmniSearchMoreOptionsPopup.class
)
public interface OmniSearchMoreOptionsPopup_GeneratedInjector
    {
  void inject(OmniSearchMoreOptionsPopup hiltInternalUnsafeCastMe);
}
