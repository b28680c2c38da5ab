/*
 * Lets the fragment component inject PagesSortPopupFragment; Hilt_PagesSortPopupFragment casts its
 * component to this interface, which @InstallIn(FragmentComponent.class) makes the component
 * implement.
 */
package com.lantato.app.presentation.lantato.pages.sort;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PagesSortPopupFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PagesSortPopupFragment_GeneratedInjector {
  void inject(PagesSortPopupFragment pagesSortPopupFragment);
}
