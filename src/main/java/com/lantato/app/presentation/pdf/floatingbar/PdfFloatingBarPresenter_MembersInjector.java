/*
 * Holds no injection methods, so PdfFloatingBarPresenter declares no injectable fields beyond
 * those of its base.
 */
package com.lantato.app.presentation.pdf.floatingbar;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class PdfFloatingBarPresenter_MembersInjector {
}
