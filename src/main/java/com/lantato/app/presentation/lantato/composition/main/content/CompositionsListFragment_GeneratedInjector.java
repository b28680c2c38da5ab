/*
 * Entry point installed in the fragment component; Hilt_CompositionsListFragment casts its
 * component to this type and calls inject to fill a CompositionsListFragment's fields.
 */
package com.lantato.app.presentation.lantato.composition.main.content;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CompositionsListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CompositionsListFragment_GeneratedInjector {
  void inject(CompositionsListFragment compositionsListFragment);
}
