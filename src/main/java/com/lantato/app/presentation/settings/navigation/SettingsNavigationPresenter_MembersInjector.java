/*
 * Has no injection methods; the presenter's base auth interactor is set by its factory instead.
 */
package com.lantato.app.presentation.settings.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SettingsNavigationPresenter_MembersInjector {
}
