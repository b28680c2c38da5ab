/*
 * Dagger factory that assembles a LibraryPresenter from sixteen providers. Fifteen feed the
 * constructor in parameter order on each get, and the sixteenth supplies the AuthInteractor that
 * BasePresenter_MembersInjector writes once the object exists. Nothing is cached, so two get calls
 * yield two presenters, each with whatever instances the providers hand out at that moment.
 * Whether the Context, LibraryState, repositories and interactors are shared between presenters
 * depends on the bindings behind the providers, not on this class.
 */
package com.lantato.app.presentation.library;

import android.content.Context;

import com.lantato.app.domain.AuthInteractor;
import com.lantato.app.domain.BookmarkInteractor;
import com.lantato.app.domain.ExportInteractor;
import com.lantato.app.domain.ImportInteractor;
import com.lantato.app.domain.LocalFileInteractor;
import com.lantato.app.domain.SharingInteractor;
import com.lantato.app.domain.library.LibraryInteractor;
import com.lantato.app.domain.library.LibraryState;
import com.lantato.app.domain.library.LibraryStatePublisher;
import com.lantato.app.domain.setlist.SetListInteractor;
import com.lantato.app.domain.sync.SyncModeInteractor;
import com.lantato.app.domain.sync.SyncProgressPublisher;
import com.lantato.app.presentation.base.BasePresenter_MembersInjector;
import com.lantato.data.repository.LocalFileRepository;
import com.lantato.data.repository.SetListRepository;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LibraryPresenter_Factory implements Factory<LibraryPresenter> {
  // The kind of Context supplied is fixed by the binding behind this provider, not here.
  private Provider<Context> contextProvider;

  private Provider<SyncProgressPublisher> syncProgressPublisherProvider;

  private Provider<AppSchedulers> appSchedulersProvider;

  private Provider<LibraryInteractor> libraryInteractorProvider;

  private Provider<LibraryStatePublisher> libraryStatePublisherProvider;

  // LibraryStatePublisher and LibraryState come from two separate providers, so nothing in this
  // class ties the state instance to the publisher.
  private Provider<LibraryState> libraryStateProvider;

  private Provider<ImportInteractor> importInteractorProvider;

  private Provider<ExportInteractor> exportInteractorProvider;

  // The presenter gets LocalFileRepository and LocalFileInteractor as independent providers, and
  // likewise SetListRepository and SetListInteractor.
  private Provider<LocalFileRepository> localFileRepositoryProvider;

  private Provider<LocalFileInteractor> localFileInteractorProvider;

  private Provider<BookmarkInteractor> bookmarkInteractorProvider;

  private Provider<SyncModeInteractor> syncModeInteractorProvider;

  private Provider<SharingInteractor> sharingInteractorProvider;

  private Provider<SetListRepository> setListRepositoryProvider;

  private Provider<SetListInteractor> setListInteractorProvider;

  // Kept apart from the rest because AuthInteractor is not a constructor argument of
  // LibraryPresenter.
  private Provider<AuthInteractor> authInteractorProvider;

  // Arguments are positional and mirror newInstance; since all sixteen provider types differ,
  // swapping two of them fails to compile rather than misrouting a dependency.
  public LibraryPresenter_Factory(Provider<Context> contextProvider,
      Provider<SyncProgressPublisher> syncProgressPublisherProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<LibraryInteractor> libraryInteractorProvider,
      Provider<LibraryStatePublisher> libraryStatePublisherProvider,
      Provider<LibraryState> libraryStateProvider,
      Provider<ImportInteractor> importInteractorProvider,
      Provider<ExportInteractor> exportInteractorProvider,
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<SyncModeInteractor> syncModeInteractorProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<SetListRepository> setListRepositoryProvider,
      Provider<SetListInteractor> setListInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    this.contextProvider = contextProvider;
    this.syncProgressPublisherProvider = syncProgressPublisherProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.libraryInteractorProvider = libraryInteractorProvider;
    this.libraryStatePublisherProvider = libraryStatePublisherProvider;
    this.libraryStateProvider = libraryStateProvider;
    this.importInteractorProvider = importInteractorProvider;
    this.exportInteractorProvider = exportInteractorProvider;
    this.localFileRepositoryProvider = localFileRepositoryProvider;
    this.localFileInteractorProvider = localFileInteractorProvider;
    this.bookmarkInteractorProvider = bookmarkInteractorProvider;
    this.syncModeInteractorProvider = syncModeInteractorProvider;
    this.sharingInteractorProvider = sharingInteractorProvider;
    this.setListRepositoryProvider = setListRepositoryProvider;
    this.setListInteractorProvider = setListInteractorProvider;
    // All sixteen assignments just store references; a null provider is not rejected here and
    // fails only when get calls it.
    this.authInteractorProvider = authInteractorProvider;
  }

  // Static form of the constructor; it only stores the providers, so nothing is built until get.
  public static LibraryPresenter_Factory create(Provider<Context> contextProvider,
      Provider<SyncProgressPublisher> syncProgressPublisherProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<LibraryInteractor> libraryInteractorProvider,
      Provider<LibraryStatePublisher> libraryStatePublisherProvider,
      Provider<LibraryState> libraryStateProvider,
      Provider<ImportInteractor> importInteractorProvider,
      Provider<ExportInteractor> exportInteractorProvider,
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<BookmarkInteractor> bookmarkInteractorProvider,
      Provider<SyncModeInteractor> syncModeInteractorProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<SetListRepository> setListRepositoryProvider,
      Provider<SetListInteractor> setListInteractorProvider,
      Provider<AuthInteractor> authInteractorProvider) {
    return new LibraryPresenter_Factory(contextProvider, syncProgressPublisherProvider, appSchedulersProvider, libraryInteractorProvider, libraryStatePublisherProvider, libraryStateProvider, importInteractorProvider, exportInteractorProvider, localFileRepositoryProvider, localFileInteractorProvider, bookmarkInteractorProvider, syncModeInteractorProvider, sharingInteractorProvider, setListRepositoryProvider, setListInteractorProvider, authInteractorProvider);
  }

  @Override
  public LibraryPresenter get() {
    // Java evaluates arguments left to right, so providers run in order from context through set
    // list interactor, and a provider that creates its object on demand does so in that sequence.
    // Any provider that throws stops the build before the presenter exists.
    LibraryPresenter instance = newInstance(contextProvider.get(), syncProgressPublisherProvider.get(), appSchedulersProvider.get(), libraryInteractorProvider.get(), libraryStatePublisherProvider.get(), libraryStateProvider.get(), importInteractorProvider.get(), exportInteractorProvider.get(), localFileRepositoryProvider.get(), localFileInteractorProvider.get(), bookmarkInteractorProvider.get(), syncModeInteractorProvider.get(), sharingInteractorProvider.get(), setListRepositoryProvider.get(), setListInteractorProvider.get());
    // authInteractorProvider.get runs last, after all fifteen others. Its result lands in the base
    // class only after the constructor returns, so LibraryPresenter's constructor cannot use it.
    BasePresenter_MembersInjector.injectAuthInteractor(instance, authInteractorProvider.get());
    // The returned presenter holds both its constructor dependencies and the AuthInteractor.
    return instance;
  }

  // Builds the presenter without the AuthInteractor step; a presenter made here directly keeps
  // that base field unset unless the caller fills it.
  public static LibraryPresenter newInstance(Context context,
      SyncProgressPublisher syncProgressPublisher, AppSchedulers appSchedulers,
      LibraryInteractor libraryInteractor, LibraryStatePublisher libraryStatePublisher,
      LibraryState libraryState, ImportInteractor importInteractor,
      ExportInteractor exportInteractor, LocalFileRepository localFileRepository,
      LocalFileInteractor localFileInteractor, BookmarkInteractor bookmarkInteractor,
      SyncModeInteractor syncModeInteractor, SharingInteractor sharingInteractor,
      SetListRepository setListRepository, SetListInteractor setListInteractor) {
    // Fifteen arguments in the order the constructor declares them; any change to
    // LibraryPresenter's parameter list must be matched here and in get.
    return new LibraryPresenter(context, syncProgressPublisher, appSchedulers, libraryInteractor, libraryStatePublisher, libraryState, importInteractor, exportInteractor, localFileRepository, localFileInteractor, bookmarkInteractor, syncModeInteractor, sharingInteractor, setListRepository, setListInteractor);
  }
}
