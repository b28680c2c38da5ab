/*
 * Declares the Hilt entry point, installed in the fragment component, that the Hilt base class
 * casts its component to so it can ask for field injection of
 * AdvancedFilterAddChamberGroupFragmentInDialog.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.add;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = AdvancedFilterAddChamberGroupFragmentInDialog.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface AdvancedFilterAddChamberGroupFragmentInDialog_GeneratedInjector {
  void injectAdvancedFilterAddChamberGroupFragmentInDialog(
      AdvancedFilterAddChamberGroupFragmentInDialog advancedFilterAddChamberGroupFragmentInDialog);
}
