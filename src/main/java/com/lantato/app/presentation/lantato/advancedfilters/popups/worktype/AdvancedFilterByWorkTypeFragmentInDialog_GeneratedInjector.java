/*
 * Declares the single method that the fragment component implements to inject an
 * AdvancedFilterByWorkTypeFragmentInDialog. The Hilt_ base class for this fragment casts its
 * component to this type inside inject().
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.worktype;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AdvancedFilterByWorkTypeFragmentInDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AdvancedFilterByWorkTypeFragmentInDialog_GeneratedInjector {
  void injectAdvancedFilterByWorkTypeFragmentInDialog(
      AdvancedFilterByWorkTypeFragmentInDialog advancedFilterByWorkTypeFragmentInDialog);
}
