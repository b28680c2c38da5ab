/*
 * Declares no injection methods; the presenter's base auth interactor is set by its factory
 * instead.
 */
package com.lantato.app.presentation.settings.myprofile.edit;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class MyProfileEditPresenter_MembersInjector {
}
