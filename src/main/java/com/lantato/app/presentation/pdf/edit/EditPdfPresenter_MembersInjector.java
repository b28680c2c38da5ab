/*
 * Declares no injection methods, so EditPdfPresenter adds no injectable fields beyond those its
 * base handles.
 */
package com.lantato.app.presentation.pdf.edit;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class EditPdfPresenter_MembersInjector {
}
