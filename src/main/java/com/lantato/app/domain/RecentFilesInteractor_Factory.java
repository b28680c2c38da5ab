/*
 * Dagger factory for RecentFilesInteractor. It stores providers for the local-file, set-list and
 * bookmark repositories; on each get() it calls them in that order and passes the three results to
 * newInstance, which builds a new interactor. LocalFileInteractor_Factory and
 * PlaybackInteractor_Factory both take a RecentFilesInteractor provider, so this get() may run
 * whenever those factories build their interactors.
 */
package com.lantato.app.domain;

import com.lantato.data.repository.BookmarkRepository;
import com.lantato.data.repository.LocalFileRepository;
import com.lantato.data.repository.SetListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RecentFilesInteractor_Factory implements Factory<RecentFilesInteractor> {
  private Provider<LocalFileRepository> localFileRepositoryProvider;

  private Provider<SetListRepository> setListRepositoryProvider;

  private Provider<BookmarkRepository> bookmarkRepositoryProvider;

  public RecentFilesInteractor_Factory(Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<SetListRepository> setListRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider) {
    this.localFileRepositoryProvider = localFileRepositoryProvider;
    this.setListRepositoryProvider = setListRepositoryProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
  }

  @Override
  public RecentFilesInteractor get() {
    return newInstance(localFileRepositoryProvider.get(), setListRepositoryProvider.get(), bookmarkRepositoryProvider.get());
  }

  public static RecentFilesInteractor newInstance(LocalFileRepository localFileRepository,
      SetListRepository setListRepository, BookmarkRepository bookmarkRepository) {
    // Argument order matches the constructor: local files, then set lists, then bookmarks.
    return new RecentFilesInteractor(localFileRepository, setListRepository, bookmarkRepository);
  }
}
