/*
 * Holds no injection methods; the presenter's only injected field is filled through
 * BasePresenter_MembersInjector.
 */
package com.lantato.app.presentation.pdf.reorder;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ReorderPdfPresenter_MembersInjector {
}
