/*
 * Declares no injection methods, so FilesInfoPresenter_Factory performs only the auth-interactor
 * injection it inherits from BasePresenter.
 */
package com.lantato.app.presentation.lantato.composition.popup.files;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FilesInfoPresenter_MembersInjector {
}
