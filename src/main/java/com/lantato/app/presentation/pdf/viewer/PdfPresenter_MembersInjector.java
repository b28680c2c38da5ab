/*
 * Declares no members, so PdfPresenter_Factory sets the inherited authInteractor through
 * BasePresenter_MembersInjector instead.
 */
package com.lantato.app.presentation.pdf.viewer;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PdfPresenter_MembersInjector {
}
