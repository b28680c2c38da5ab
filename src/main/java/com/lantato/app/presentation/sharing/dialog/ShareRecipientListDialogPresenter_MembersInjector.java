/*
 * Declares no methods. ShareRecipientListDialogPresenter_Factory sets the inherited AuthInteractor
 * through BasePresenter_MembersInjector.
 */
package com.lantato.app.presentation.sharing.dialog;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ShareRecipientListDialogPresenter_MembersInjector {
}
