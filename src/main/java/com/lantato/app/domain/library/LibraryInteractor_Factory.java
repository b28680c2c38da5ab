/*
 * Builds LibraryInteractor objects from seven dependencies: shared preferences, the set-list,
 * local-file and folder-attributes interactors, the bookmark repository, a LibraryStatePublisher
 * and a LibraryState. Control runs from get, which pulls one value from each provider, to
 * newInstance, which hands them to the constructor in the same order.
 * LibraryStatePublisher_Factory and LibraryState_Factory in this package can fill the last two
 * providers, and both build a fresh object on every call. Whether the publisher and state are
 * shared with other consumers is decided by how those providers are bound, not here.
 */
package com.lantato.app.domain.library;

import android.content.SharedPreferences;

import com.lantato.app.domain.LocalFileInteractor;
import com.lantato.app.domain.folder.FolderAttributesInteractor;
import com.lantato.app.domain.setlist.SetListInteractor;
import com.lantato.data.repository.BookmarkRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LibraryInteractor_Factory implements Factory<LibraryInteractor> {
  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<SetListInteractor> setListInteractorProvider;

  private Provider<LocalFileInteractor> localFileInteractorProvider;

  private Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private Provider<FolderAttributesInteractor> folderAttributesInteractorProvider;

  /**
   * The publisher and state come from separate providers, so LibraryInteractor receives both
   * objects and this factory does not link them.
   */
  private Provider<LibraryStatePublisher> libraryStatePublisherProvider;

  private Provider<LibraryState> libraryStateProvider;

  public LibraryInteractor_Factory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SetListInteractor> setListInteractorProvider,
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<FolderAttributesInteractor> folderAttributesInteractorProvider,
      Provider<LibraryStatePublisher> libraryStatePublisherProvider,
      Provider<LibraryState> libraryStateProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.setListInteractorProvider = setListInteractorProvider;
    this.localFileInteractorProvider = localFileInteractorProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.folderAttributesInteractorProvider = folderAttributesInteractorProvider;
    this.libraryStatePublisherProvider = libraryStatePublisherProvider;
    this.libraryStateProvider = libraryStateProvider;
  }

  /**
   * Wraps the seven providers without calling any of them; nothing is resolved until get.
   */
  public static LibraryInteractor_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<SetListInteractor> setListInteractorProvider,
      Provider<LocalFileInteractor> localFileInteractorProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<FolderAttributesInteractor> folderAttributesInteractorProvider,
      Provider<LibraryStatePublisher> libraryStatePublisherProvider,
      Provider<LibraryState> libraryStateProvider) {
    return new LibraryInteractor_Factory(sharedPreferencesProvider, setListInteractorProvider, localFileInteractorProvider, bookmarkRepositoryProvider, folderAttributesInteractorProvider, libraryStatePublisherProvider, libraryStateProvider);
  }

  @Override
  public LibraryInteractor get() {
    // The seven get calls run left to right. If any provider throws, no LibraryInteractor is built
    // and the exception passes to the caller.
    return newInstance(sharedPreferencesProvider.get(), setListInteractorProvider.get(), localFileInteractorProvider.get(), bookmarkRepositoryProvider.get(), folderAttributesInteractorProvider.get(), libraryStatePublisherProvider.get(), libraryStateProvider.get());
  }

  /**
   * Usable without Dagger: a caller that already holds the seven objects gets a LibraryInteractor
   * without any provider.
   */
  public static LibraryInteractor newInstance(SharedPreferences sharedPreferences,
      SetListInteractor setListInteractor, LocalFileInteractor localFileInteractor,
      BookmarkRepository bookmarkRepository,
      FolderAttributesInteractor folderAttributesInteractor,
      LibraryStatePublisher libraryStatePublisher, LibraryState libraryState) {
    return new LibraryInteractor(sharedPreferences, setListInteractor, localFileInteractor, bookmarkRepository, folderAttributesInteractor, libraryStatePublisher, libraryState);
  }
}
