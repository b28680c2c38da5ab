/*
 * Declares no injection methods; ReportOffensiveContentPresenter gets its AuthInteractor through
 * BasePresenter_MembersInjector.
 */
package com.lantato.app.presentation.settings.reportoffensivecontent;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ReportOffensiveContentPresenter_MembersInjector {
}
