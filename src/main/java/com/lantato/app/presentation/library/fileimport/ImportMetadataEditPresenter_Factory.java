/*
 * Builds ImportMetadataEditPresenter instances from four providers. Three interactors go to the
 * constructor. The AuthInteractor is then set through the base presenter's member injector, so get
 * returns a presenter with both constructor and inherited fields filled.
 */
package com.lantato.app.presentation.library.fileimport;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.ImportInteractor;
import com.lantato.app.domain.NameFieldInteractor;
import com.lantato.app.domain.ResourceInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ImportMetadataEditPresenter_Factory implements Factory<ImportMetadataEditPresenter> {
    private final Provider<NameFieldInteractor> nameFieldInteractorProvider;

    private final Provider<ImportInteractor> importInteractorProvider;

    private final Provider<ResourceInteractor> resourceInteractorProvider;

    private final Provider<AuthInteractor> authInteractorProvider;

    public ImportMetadataEditPresenter_Factory(
            Provider<NameFieldInteractor> nameFieldInteractorProvider,
            Provider<ImportInteractor> importInteractorProvider,
            Provider<ResourceInteractor> resourceInteractorProvider,
            Provider<AuthInteractor> authInteractorProvider) {
        this.nameFieldInteractorProvider = nameFieldInteractorProvider;
        this.importInteractorProvider = importInteractorProvider;
        this.resourceInteractorProvider = resourceInteractorProvider;
        this.authInteractorProvider = authInteractorProvider;
    }

    @Override
    public ImportMetadataEditPresenter get() {
        // Each get call builds a new presenter and pulls a fresh value from every provider;
        // nothing is cached here.
        ImportMetadataEditPresenter instance = newInstance(nameFieldInteractorProvider.get(), importInteractorProvider.get(), resourceInteractorProvider.get());
        // The auth interactor is not a constructor argument and is assigned after construction, so
        // it is not set while the constructor runs.
        BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
        return instance;
    }

    // Calls only the constructor, so an instance from here has no auth interactor until someone
    // sets it.
    public static ImportMetadataEditPresenter newInstance(NameFieldInteractor nameFieldInteractor,
                                                          ImportInteractor importInteractor,
                                                          ResourceInteractor resourceInteractor) {
        return new ImportMetadataEditPresenter(nameFieldInteractor, importInteractor, resourceInteractor);
    }
}
