/*
 * Has no members, since the presenter declares no injected fields of its own.
 */
package com.lantato.app.presentation.auth.sync.disabled;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SyncDisabledDialogPresenter_MembersInjector {
}
