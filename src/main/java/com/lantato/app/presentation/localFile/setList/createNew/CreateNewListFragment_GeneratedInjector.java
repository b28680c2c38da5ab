/*
 * Hilt entry point installed in FragmentComponent. The fragment base class casts its component to
 * this interface and calls inject to fill the fragment's injected fields.
 */
package com.lantato.app.presentation.localFile.setList.createNew;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CreateNewListFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface CreateNewListFragment_GeneratedInjector {
  void inject(CreateNewListFragment createNewListFragment);
}
