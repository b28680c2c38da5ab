/*
 * Declares no methods, so it injects no presenter members itself.
 */
package com.lantato.app.presentation.scores.info;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class ScoreInfoPresenter_MembersInjector {
}
