/*
 * Writes a Lazy wrapper into the activity's daggerPresenter field. Because of the wrapper, the
 * EditPdfPresenter is built only when the activity first asks the Lazy for it, not at injection
 * time.
 */
package com.lantato.app.presentation.pdf.edit;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class EditPdfActivity_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.pdf.edit.EditPdfActivity.daggerPresenter")
  public static void injectPresenter(EditPdfActivity instance, Lazy<EditPdfPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
