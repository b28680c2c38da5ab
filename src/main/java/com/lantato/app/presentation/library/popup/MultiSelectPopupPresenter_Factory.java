/*
 * Builds MultiSelectPopupPresenter instances. Schedulers, the library interactor, the state
 * publisher and the library state go to the constructor. The AuthInteractor is set afterwards
 * through the base presenter's member injector, so get returns a presenter whose inherited field
 * is filled as well.
 */
package com.lantato.app.presentation.library.popup;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.library.LibraryInteractor;
import com.lantato.app.domain.library.LibraryState;
import com.lantato.app.domain.library.LibraryStatePublisher;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.system.AppSchedulers;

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
public final class MultiSelectPopupPresenter_Factory implements Factory<MultiSelectPopupPresenter> {
    // These five providers are kept as given and read only when get runs.
    private final Provider<AppSchedulers> schedulersProvider;

    private final Provider<LibraryInteractor> interactorProvider;

    private final Provider<LibraryStatePublisher> publisherProvider;

    private final Provider<LibraryState> stateProvider;

    private final Provider<AuthInteractor> authInteractorProvider;

    public MultiSelectPopupPresenter_Factory(Provider<AppSchedulers> schedulersProvider,
                                             Provider<LibraryInteractor> interactorProvider,
                                             Provider<LibraryStatePublisher> publisherProvider,
                                             Provider<LibraryState> stateProvider,
                                             Provider<AuthInteractor> authInteractorProvider) {
        this.schedulersProvider = schedulersProvider;
        this.interactorProvider = interactorProvider;
        this.publisherProvider = publisherProvider;
        this.stateProvider = stateProvider;
        this.authInteractorProvider = authInteractorProvider;
    }

    @Override
    public MultiSelectPopupPresenter get() {
        // Each get builds a new presenter and pulls one value from each provider; nothing here
        // caches the result.
        MultiSelectPopupPresenter instance = newInstance(schedulersProvider.get(), interactorProvider.get(), publisherProvider.get(), stateProvider.get());
        // The auth interactor is assigned after construction, so the constructor runs without it.
        BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
        return instance;
    }

    // Calls only the constructor; an instance built here lacks the auth interactor until a caller
    // sets it.
    public static MultiSelectPopupPresenter newInstance(AppSchedulers schedulers,
                                                        LibraryInteractor interactor,
                                                        LibraryStatePublisher publisher,
                                                        LibraryState state) {
        return new MultiSelectPopupPresenter(schedulers, interactor, publisher, state);
    }
}
