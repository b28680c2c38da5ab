/*
 * Builds CreateNewListPresenter instances. get reads one value from each of the six constructor
 * providers, constructs the presenter through newInstance, and then sets the auth interactor field
 * declared on the base presenter class. The AuthInteractor provider is used only for that field
 * write, never as a constructor argument. Every get asks each provider again, so whether the
 * dependencies are shared depends on how those providers are scoped.
 */
package com.lantato.app.presentation.localFile.setList.createNew;

import android.content.Context;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.library.LibraryStatePublisher;
import com.lantato.app.domain.setlist.AddItemToListListener;
import com.lantato.app.domain.setlist.SetListInteractor;
import com.lantato.app.domain.sync.SyncModeInteractor;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.repository.SetListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CreateNewListPresenter_Factory implements Factory<CreateNewListPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<AddItemToListListener> listenerProvider;

  private final Provider<SetListInteractor> interactorProvider;

  private final Provider<SetListRepository> repositoryProvider;

  private final Provider<LibraryStatePublisher> publisherProvider;

  private final Provider<SyncModeInteractor> syncModeProvider;

  private final Provider<AuthInteractor> authProvider;

  public CreateNewListPresenter_Factory(Provider<Context> contextProvider,
      Provider<AddItemToListListener> listenerProvider,
      Provider<SetListInteractor> interactorProvider,
      Provider<SetListRepository> repositoryProvider,
      Provider<LibraryStatePublisher> publisherProvider,
      Provider<SyncModeInteractor> syncModeProvider, Provider<AuthInteractor> authProvider) {
    this.contextProvider = contextProvider;
    this.listenerProvider = listenerProvider;
    this.interactorProvider = interactorProvider;
    this.repositoryProvider = repositoryProvider;
    this.publisherProvider = publisherProvider;
    this.syncModeProvider = syncModeProvider;
    this.authProvider = authProvider;
  }

  @Override
  public CreateNewListPresenter get() {
    // Provider values are passed in the order of the presenter constructor's parameters, so this
    // argument order must follow that signature.
    CreateNewListPresenter instance = newInstance(contextProvider.get(), listenerProvider.get(), interactorProvider.get(), repositoryProvider.get(), publisherProvider.get(), syncModeProvider.get());
    // This field injection runs after construction, so the auth interactor is still unset while
    // the presenter's constructor runs.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authProvider.get());
    return instance;
  }

  /**
   * Static path that takes ready dependencies and skips the auth field injection that get
   * performs.
   */
  public static CreateNewListPresenter newInstance(Context context,
      AddItemToListListener listener, SetListInteractor interactor, SetListRepository repository,
      LibraryStatePublisher publisher, SyncModeInteractor syncModeInteractor) {
    return new CreateNewListPresenter(context, listener, interactor, repository, publisher, syncModeInteractor);
  }
}
