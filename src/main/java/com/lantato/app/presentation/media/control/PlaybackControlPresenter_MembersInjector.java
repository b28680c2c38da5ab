/*
 * Has no members; PlaybackControlPresenter_Factory sets the presenter's AuthInteractor through
 * BasePresenter_MembersInjector instead.
 */
package com.lantato.app.presentation.media.control;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PlaybackControlPresenter_MembersInjector {
}
