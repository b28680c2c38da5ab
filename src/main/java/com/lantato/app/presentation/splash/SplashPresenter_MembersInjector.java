/*
 * Holds no members, so the splash presenter gets no fields set here.
 */
package com.lantato.app.presentation.splash;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class SplashPresenter_MembersInjector {
}
