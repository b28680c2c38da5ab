/*
 * Contains no injection methods, so AddEditJumpPresenter has no injectable fields beyond what its
 * base receives.
 */
package com.lantato.app.presentation.pdf.jump;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AddEditJumpPresenter_MembersInjector {
}
