/*
 * Holds no methods; SettingsPresenter's AuthInteractor is injected through
 * BasePresenter_MembersInjector.
 */
package com.lantato.app.presentation.settings.splitscreen;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SettingsPresenter_MembersInjector {
}
