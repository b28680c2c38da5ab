/*
 * Entry point installed in FragmentComponent. The container fragment's base class casts its
 * component to this type and calls injectFragment to fill the fragment's fields.
 */
package com.lantato.app.presentation.localFile.setList.container;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SetListContainerFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SetListContainerFragment_GeneratedInjector {
  void injectFragment(SetListContainerFragment fragment);
}
