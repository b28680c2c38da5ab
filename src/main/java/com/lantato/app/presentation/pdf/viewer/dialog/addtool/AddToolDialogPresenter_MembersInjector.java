/*
 * Declares no members; AddToolDialogPresenter_Factory injects the inherited authInteractor through
 * BasePresenter_MembersInjector instead.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.addtool;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AddToolDialogPresenter_MembersInjector {
}
