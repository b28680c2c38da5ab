/*
 * Builds ScoreInfoPresenter instances for Dagger from nine providers. get() pulls one value from
 * each of eight providers and passes them to createPresenter, which calls the presenter's
 * constructor. It then takes the authentication interactor from the ninth provider and sets it
 * through BasePresenter_MembersInjector. Because of this split, the auth interactor is set on the
 * instance only after the constructor has returned. create and the constructor only store
 * providers; nothing is resolved until get().
 */
package com.lantato.app.presentation.scores.info;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.CompositionInteractor;
import com.lantato.app.domain.LocalFileInteractor;
import com.lantato.app.domain.NameFieldInteractor;
import com.lantato.app.domain.ResourceInteractor;
import com.lantato.app.domain.SharingInteractor;
import com.lantato.app.domain.publishers.PdfActionPublisher;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.app.presentation.main.MainActivityRouter;
import com.lantato.data.repository.BookmarkRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A {@link Factory} for creating {@link ScoreInfoPresenter} instances.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ScoreInfoPresenter_Factory implements Factory<ScoreInfoPresenter> {
    /**
     * Each provider is stored as given and is not checked for null here. A null provider fails
     * only when get() calls it.
     */
    private Provider<PdfActionPublisher> publisherProvider;

    private Provider<NameFieldInteractor> nameFieldInteractorProvider;

    private Provider<LocalFileInteractor> localFileInteractorProvider;

    private Provider<SharingInteractor> sharingInteractorProvider;

    private Provider<ResourceInteractor> resourceInteractorProvider;

    private Provider<MainActivityRouter> routerProvider;

    private Provider<CompositionInteractor> compositionInteractorProvider;

    private Provider<BookmarkRepository> bookmarkRepositoryProvider;

    /**
     * Used only in get(), after construction, because createPresenter takes no auth interactor.
     */
    private Provider<AuthInteractor> authInteractorProvider;

    public ScoreInfoPresenter_Factory(
            Provider<PdfActionPublisher> publisherProvider,
            Provider<NameFieldInteractor> nameFieldInteractorProvider,
            Provider<LocalFileInteractor> localFileInteractorProvider,
            Provider<SharingInteractor> sharingInteractorProvider,
            Provider<ResourceInteractor> resourceInteractorProvider,
            Provider<MainActivityRouter> routerProvider,
            Provider<CompositionInteractor> compositionInteractorProvider,
            Provider<BookmarkRepository> bookmarkRepositoryProvider,
            Provider<AuthInteractor> authInteractorProvider) {
        this.publisherProvider = publisherProvider;
        this.nameFieldInteractorProvider = nameFieldInteractorProvider;
        this.localFileInteractorProvider = localFileInteractorProvider;
        this.sharingInteractorProvider = sharingInteractorProvider;
        this.resourceInteractorProvider = resourceInteractorProvider;
        this.routerProvider = routerProvider;
        this.compositionInteractorProvider = compositionInteractorProvider;
        this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
        this.authInteractorProvider = authInteractorProvider;
    }

    /**
     * Does the same as the constructor: providers are stored, not called.
     */
    public static ScoreInfoPresenter_Factory create(
            Provider<PdfActionPublisher> publisherProvider,
            Provider<NameFieldInteractor> nameFieldInteractorProvider,
            Provider<LocalFileInteractor> localFileInteractorProvider,
            Provider<SharingInteractor> sharingInteractorProvider,
            Provider<ResourceInteractor> resourceInteractorProvider,
            Provider<MainActivityRouter> routerProvider,
            Provider<CompositionInteractor> compositionInteractorProvider,
            Provider<BookmarkRepository> bookmarkRepositoryProvider,
            Provider<AuthInteractor> authInteractorProvider) {
        return new ScoreInfoPresenter_Factory(
            publisherProvider, nameFieldInteractorProvider, localFileInteractorProvider, sharingInteractorProvider, resourceInteractorProvider, routerProvider, compositionInteractorProvider, bookmarkRepositoryProvider, authInteractorProvider);
    }

    /**
     * Builds a presenter from ready values without touching any provider or setting the auth
     * interactor. A caller that uses it directly must inject that member itself.
     */
    public static ScoreInfoPresenter createPresenter(PdfActionPublisher publisher,
                                                     NameFieldInteractor nameFieldInteractor, LocalFileInteractor localFileInteractor,
                                                     SharingInteractor sharingInteractor, ResourceInteractor resourceInteractor,
                                                     MainActivityRouter router, CompositionInteractor compositionInteractor,
                                                     BookmarkRepository bookmarkRepository) {
        return new ScoreInfoPresenter(
                publisher,
                nameFieldInteractor,
                localFileInteractor,
                sharingInteractor,
                resourceInteractor,
                router,
                compositionInteractor,
                bookmarkRepository);
    }

    @Override
    public ScoreInfoPresenter get() {
        // Calls the providers in the listed order, once per get(), and each get() returns a new
        // presenter. Whether a repeat call yields a shared or a fresh dependency depends on each
        // provider.
        ScoreInfoPresenter instance =
                createPresenter(
                        publisherProvider.get(),
                        nameFieldInteractorProvider.get(),
                        localFileInteractorProvider.get(),
                        sharingInteractorProvider.get(),
                        resourceInteractorProvider.get(),
                        routerProvider.get(),
                        compositionInteractorProvider.get(),
                        bookmarkRepositoryProvider.get());
        // Runs after construction because the auth interactor is a member of the base presenter,
        // not a constructor argument.
        BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
        // The returned instance carries both its constructor arguments and the base presenter's
        // auth interactor.
        return instance;
    }
}
