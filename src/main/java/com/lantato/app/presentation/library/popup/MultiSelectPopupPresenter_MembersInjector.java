/*
 * injectMembers changes nothing on the presenter; the factory sets its inherited auth interactor
 * itself.
 */
package com.lantato.app.presentation.library.popup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class MultiSelectPopupPresenter_MembersInjector implements MembersInjector<MultiSelectPopupPresenter> {
    @Override
    public void injectMembers(MultiSelectPopupPresenter instance) {
    }
}
