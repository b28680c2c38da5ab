/*
 * Stores a Lazy wrapper in the activity's daggerPresenter field. The AddEditJumpPresenter is
 * therefore created only on the first call to the Lazy's get, not during injection.
 */
package com.lantato.app.presentation.pdf.jump;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AddEditJumpActivity_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.pdf.jump.AddEditJumpActivity.daggerPresenter")
  public static void injectPresenter(AddEditJumpActivity instance, Lazy<AddEditJumpPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
