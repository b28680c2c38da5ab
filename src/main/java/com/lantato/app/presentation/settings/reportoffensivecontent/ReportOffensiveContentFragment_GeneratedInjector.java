/*
 * Entry point installed in the fragment component; Hilt_ReportOffensiveContentFragment casts its
 * component to this interface to inject a ReportOffensiveContentFragment's fields.
 */
package com.lantato.app.presentation.settings.reportoffensivecontent;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ReportOffensiveContentFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ReportOffensiveContentFragment_GeneratedInjector {
  void injectReportOffensiveContentFragment(ReportOffensiveContentFragment reportOffensiveContentFragment);
}
