/*
 * Empty, since PitcherPresenter's only injected member is set through
 * BasePresenter_MembersInjector.
 */
package com.lantato.app.presentation.pdf.viewer.popups.pitcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PitcherPresenter_MembersInjector {
}
