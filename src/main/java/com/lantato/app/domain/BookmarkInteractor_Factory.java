/*
 * Supplies BookmarkInteractor objects from a local file repository, a bookmark repository and a
 * SyncInteractor. These are fetched from their providers on every get() and passed to the
 * constructor in that order. DatabaseValidationInteractor_Factory requests a BookmarkInteractor,
 * so this factory can sit under that chain and, through it, under AuthInteractor and
 * ImportInteractor.
 */
package com.lantato.app.domain;

import com.lantato.app.domain.sync.SyncInteractor;
import com.lantato.data.repository.BookmarkRepository;
import com.lantato.data.repository.LocalFileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BookmarkInteractor_Factory implements Factory<BookmarkInteractor> {
  /**
   * The providers are stored by the constructor and read only in get(); the factory keeps no built
   * objects of its own.
   */
  private Provider<LocalFileRepository> localFileRepositoryProvider;

  private Provider<BookmarkRepository> bookmarkRepositoryProvider;

  /**
   * SyncInteractor is the only interactor among the dependencies. If its provider builds a new one
   * per call, every BookmarkInteractor gets its own.
   */
  private Provider<SyncInteractor> syncInteractorProvider;

  public BookmarkInteractor_Factory(
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<SyncInteractor> syncInteractorProvider) {
    this.localFileRepositoryProvider = localFileRepositoryProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.syncInteractorProvider = syncInteractorProvider;
  }

  public static BookmarkInteractor_Factory create(
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<SyncInteractor> syncInteractorProvider) {
    return new BookmarkInteractor_Factory(
        localFileRepositoryProvider, bookmarkRepositoryProvider, syncInteractorProvider);
  }

  @Override
  public BookmarkInteractor get() {
    // The three lookups run in parameter order: local files, bookmarks, then sync. A throwing
    // provider stops the rest and no interactor is returned.
    return newInstance(localFileRepositoryProvider.get(), bookmarkRepositoryProvider.get(), syncInteractorProvider.get());
  }

  /** Proxies {@link BookmarkInteractor#BookmarkInteractor(LocalFileRepository, BookmarkRepository, SyncInteractor)}. */
  public static BookmarkInteractor newInstance(LocalFileRepository localFileRepository,
                                               BookmarkRepository bookmarkRepository,
                                               SyncInteractor syncInteractor) {
    // Uses new, so each call returns a distinct interactor, whether the arguments came from
    // providers or from the caller.
    return new BookmarkInteractor(localFileRepository, bookmarkRepository, syncInteractor);
  }
}
