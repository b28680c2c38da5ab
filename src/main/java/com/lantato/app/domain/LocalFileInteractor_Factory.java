/*
 * Creates LocalFileInteractor objects for Dagger from seventeen providers: the ObjectBox BoxStore,
 * the app schedulers, several repositories and five other interactors. The constructor just stores
 * the providers. get() calls each of them in field order and passes the results to newInstance,
 * which invokes the interactor constructor in the same positional order. ResourceInteractor and
 * RecentFilesInteractor, two of those inputs, have their own factories in this package, so one
 * get() here may also run their get() calls, depending on how the providers are bound. Each get()
 * yields a new LocalFileInteractor.
 */
package com.lantato.app.domain;

import com.lantato.app.domain.download.DownloadServiceInteractor;
import com.lantato.app.domain.sync.SyncInteractor;
import com.lantato.data.repository.AnnotationLayerRepository;
import com.lantato.data.repository.BookmarkRepository;
import com.lantato.data.repository.JumpButtonRepository;
import com.lantato.data.repository.LocalFileRepository;
import com.lantato.data.repository.PdfPagesRepository;
import com.lantato.data.repository.SetListRepository;
import com.lantato.data.repository.SettingsRepository;
import com.lantato.data.repository.TimeRepository;
import com.lantato.data.repository.UserRepository;
import com.lantato.data.repository.annotation.AnnotationRepository;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.objectbox.BoxStore;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalFileInteractor_Factory implements Factory<LocalFileInteractor> {
  /**
   * The BoxStore comes first both here and in the constructor call and is passed on as received.
   * Whether it is one shared store is decided by the provider bound to this field.
   */
  private Provider<BoxStore> boxStoreProvider;

  private Provider<AppSchedulers> appSchedulersProvider;

  private Provider<AnnotationRepository> annotationRepositoryProvider;

  /**
   * ResourceInteractor, DatabaseValidationInteractor, RecentFilesInteractor, SyncInteractor and
   * DownloadServiceInteractor are interactors rather than repositories. Requesting one through its
   * provider may build that interactor's own dependencies first.
   */
  private Provider<ResourceInteractor> resourceInteractorProvider;

  private Provider<LocalFileRepository> localFileRepositoryProvider;

  private Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private Provider<SetListRepository> setListRepositoryProvider;

  private Provider<PdfPagesRepository> pdfPagesRepositoryProvider;

  private Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  private Provider<DatabaseValidationInteractor> databaseValidationInteractorProvider;

  private Provider<RecentFilesInteractor> recentFilesInteractorProvider;

  private Provider<SyncInteractor> syncInteractorProvider;

  private Provider<TimeRepository> timeRepositoryProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<AnnotationLayerRepository> annotationLayerRepositoryProvider;

  private Provider<JumpButtonRepository> jumpButtonRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  /**
   * All seventeen providers are kept without being called or null-checked. A null one only shows
   * up as a NullPointerException when get() reaches it.
   */
  public LocalFileInteractor_Factory(Provider<BoxStore> boxStoreProvider,
      Provider<AppSchedulers> appSchedulersProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<ResourceInteractor> resourceInteractorProvider,
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<SetListRepository> setListRepositoryProvider,
      Provider<PdfPagesRepository> pdfPagesRepositoryProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<DatabaseValidationInteractor> databaseValidationInteractorProvider,
      Provider<RecentFilesInteractor> recentFilesInteractorProvider,
      Provider<SyncInteractor> syncInteractorProvider,
      Provider<TimeRepository> timeRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnnotationLayerRepository> annotationLayerRepositoryProvider,
      Provider<JumpButtonRepository> jumpButtonRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.boxStoreProvider = boxStoreProvider;
    this.appSchedulersProvider = appSchedulersProvider;
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.resourceInteractorProvider = resourceInteractorProvider;
    this.localFileRepositoryProvider = localFileRepositoryProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.setListRepositoryProvider = setListRepositoryProvider;
    this.pdfPagesRepositoryProvider = pdfPagesRepositoryProvider;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.databaseValidationInteractorProvider = databaseValidationInteractorProvider;
    this.recentFilesInteractorProvider = recentFilesInteractorProvider;
    this.syncInteractorProvider = syncInteractorProvider;
    this.timeRepositoryProvider = timeRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.annotationLayerRepositoryProvider = annotationLayerRepositoryProvider;
    this.jumpButtonRepositoryProvider = jumpButtonRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public LocalFileInteractor get() {
    // Arguments are evaluated left to right, so boxStoreProvider is asked first and
    // userRepositoryProvider last. If any provider throws, later ones are not asked and no
    // interactor is made.
    return newInstance(boxStoreProvider.get(), appSchedulersProvider.get(), annotationRepositoryProvider.get(), resourceInteractorProvider.get(), localFileRepositoryProvider.get(), bookmarkRepositoryProvider.get(), setListRepositoryProvider.get(), pdfPagesRepositoryProvider.get(), downloadServiceInteractorProvider.get(), databaseValidationInteractorProvider.get(), recentFilesInteractorProvider.get(), syncInteractorProvider.get(), timeRepositoryProvider.get(), settingsRepositoryProvider.get(), annotationLayerRepositoryProvider.get(), jumpButtonRepositoryProvider.get(), userRepositoryProvider.get());
  }

  /**
   * Static entry point that skips the providers. The parameter list mirrors the
   * LocalFileInteractor constructor one to one, so adding or reordering a constructor parameter
   * needs the same change here, in get() and in the field list.
   */
  public static LocalFileInteractor newInstance(BoxStore boxStore, AppSchedulers appSchedulers,
      AnnotationRepository annotationRepository, ResourceInteractor resourceInteractor,
      LocalFileRepository localFileRepository, BookmarkRepository bookmarkRepository,
      SetListRepository setListRepository, PdfPagesRepository pdfPagesRepository,
      DownloadServiceInteractor downloadServiceInteractor,
      DatabaseValidationInteractor databaseValidationInteractor,
      RecentFilesInteractor recentFilesInteractor, SyncInteractor syncInteractor,
      TimeRepository timeRepository, SettingsRepository settingsRepository,
      AnnotationLayerRepository annotationLayerRepository,
      JumpButtonRepository jumpButtonRepository, UserRepository userRepository) {
    // This always returns a fresh instance; the factory keeps no reference to what it returns.
    return new LocalFileInteractor(boxStore, appSchedulers, annotationRepository, resourceInteractor, localFileRepository, bookmarkRepository, setListRepository, pdfPagesRepository, downloadServiceInteractor, databaseValidationInteractor, recentFilesInteractor, syncInteractor, timeRepository, settingsRepository, annotationLayerRepository, jumpButtonRepository, userRepository);
  }
}
