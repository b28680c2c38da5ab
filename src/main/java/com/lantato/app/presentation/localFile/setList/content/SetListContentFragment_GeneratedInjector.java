/*
 * Entry point in FragmentComponent. The content fragment's base class casts its component to this
 * and calls injectFragment to fill its fields.
 */
package com.lantato.app.presentation.localFile.setList.content;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SetListContentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SetListContentFragment_GeneratedInjector {
  void injectFragment(SetListContentFragment fragment);
}
