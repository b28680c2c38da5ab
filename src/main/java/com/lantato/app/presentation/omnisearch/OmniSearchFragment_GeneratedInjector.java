/*
 * Declares the entry point, installed in the fragment component, through which that component
 * fills the injected fields of an OmniSearchFragment instance.
 */
package com.lantato.app.presentation.omnisearch;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = OmniSearchFragment.class
)
public interface OmniSearchFragment_GeneratedInjector
    {
  void inject(OmniSearchFragment hiltInternalUnsafeCastMe);
}
