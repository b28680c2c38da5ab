/*
 * Entry point, installed in Hilt's FragmentComponent, that the Hilt base class casts its component
 * to in order to inject an AdvancedFilterByTimePeriodFragmentInDialog.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.timeperiod;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = AdvancedFilterByTimePeriodFragmentInDialog.class
)
public interface AdvancedFilterByTimePeriodFragmentInDialog_GeneratedInjector {
  void inject(AdvancedFilterByTimePeriodFragmentInDialog unused);
}
