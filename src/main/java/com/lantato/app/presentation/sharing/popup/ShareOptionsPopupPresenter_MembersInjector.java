/*
 * Has no members: the presenter's only injected field is set by its factory through
 * BasePresenter_MembersInjector.
 */
package com.lantato.app.presentation.sharing.popup;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ShareOptionsPopupPresenter_MembersInjector {
}
