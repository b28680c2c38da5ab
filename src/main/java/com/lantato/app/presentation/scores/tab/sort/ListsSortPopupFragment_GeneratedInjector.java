/*
 * An entry point installed in FragmentComponent. Hilt_ListsSortPopupFragment casts its component
 * to this type and calls injectFragment once on attach.
 */
package com.lantato.app.presentation.scores.tab.sort;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = ListsSortPopupFragment.class)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ListsSortPopupFragment_GeneratedInjector {

    void injectFragment(ListsSortPopupFragment listsSortPopupFragment);
}
