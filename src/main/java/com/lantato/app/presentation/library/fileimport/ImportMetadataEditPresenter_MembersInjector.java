/*
 * injectMembers leaves the presenter untouched; its inherited auth interactor is set by the
 * factory instead.
 */
package com.lantato.app.presentation.library.fileimport;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ImportMetadataEditPresenter_MembersInjector implements MembersInjector<ImportMetadataEditPresenter> {
    @Override
    public void injectMembers(ImportMetadataEditPresenter instance) {
    }
}
