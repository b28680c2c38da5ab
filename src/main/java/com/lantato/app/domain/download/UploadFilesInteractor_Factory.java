/*
 * Supplies UploadFilesInteractor instances from nine providers: the API repository, the import
 * interactor and repository, sync, local files, bookmarks, annotations, jump buttons and
 * annotation layers. Nothing is resolved in the constructor; get fetches one value from each
 * provider, and newInstance calls the UploadFilesInteractor constructor in the same order.
 * SyncInteractor is also a dependency of DownloadPipelineInteractor, which itself takes an
 * UploadFilesInteractor, so the pipeline reaches sync both directly and through this interactor.
 * Whether that is a single SyncInteractor object depends on its binding.
 */
package com.lantato.app.domain.download;

import com.lantato.app.domain.ImportInteractor;
import com.lantato.app.domain.pdf.AnnotationInteractor;
import com.lantato.app.domain.pdf.AnnotationLayerInteractor;
import com.lantato.app.domain.pdf.JumpButtonInteractor;
import com.lantato.app.domain.sync.SyncInteractor;
import com.lantato.data.repository.BookmarkRepository;
import com.lantato.data.repository.ImportRepository;
import com.lantato.data.repository.LantatoApiRepository;
import com.lantato.data.repository.LocalFileRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UploadFilesInteractor_Factory implements Factory<UploadFilesInteractor> {
  private final Provider<LantatoApiRepository> lantatoApiRepositoryProvider;

  private final Provider<ImportInteractor> importInteractorProvider;

  private final Provider<ImportRepository> importRepositoryProvider;

  private final Provider<SyncInteractor> syncInteractorProvider;

  private final Provider<LocalFileRepository> localFileRepositoryProvider;

  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private final Provider<AnnotationInteractor> annotationInteractorProvider;

  private final Provider<JumpButtonInteractor> jumpButtonInteractorProvider;

  private final Provider<AnnotationLayerInteractor> annotationLayerInteractorProvider;

  /**
   * Keeps the nine providers unchanged. Parameters, fields and newInstance arguments all follow
   * the same order, which lets get be checked line by line against the constructor.
   */
  public UploadFilesInteractor_Factory(Provider<LantatoApiRepository> lantatoApiRepositoryProvider,
      Provider<ImportInteractor> importInteractorProvider,
      Provider<ImportRepository> importRepositoryProvider,
      Provider<SyncInteractor> syncInteractorProvider,
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<AnnotationInteractor> annotationInteractorProvider,
      Provider<JumpButtonInteractor> jumpButtonInteractorProvider,
      Provider<AnnotationLayerInteractor> annotationLayerInteractorProvider) {
    this.lantatoApiRepositoryProvider = lantatoApiRepositoryProvider;
    this.importInteractorProvider = importInteractorProvider;
    this.importRepositoryProvider = importRepositoryProvider;
    this.syncInteractorProvider = syncInteractorProvider;
    this.localFileRepositoryProvider = localFileRepositoryProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.annotationInteractorProvider = annotationInteractorProvider;
    this.jumpButtonInteractorProvider = jumpButtonInteractorProvider;
    this.annotationLayerInteractorProvider = annotationLayerInteractorProvider;
  }

  @Override
  public UploadFilesInteractor get() {
    // Returns a new UploadFilesInteractor on every call. The providers are asked left to right, so
    // the API repository is requested first and the annotation-layer interactor last; if any
    // throws, the later ones are not asked and nothing is returned.
    return newInstance(lantatoApiRepositoryProvider.get(), importInteractorProvider.get(), importRepositoryProvider.get(), syncInteractorProvider.get(), localFileRepositoryProvider.get(), bookmarkRepositoryProvider.get(), annotationInteractorProvider.get(), jumpButtonInteractorProvider.get(), annotationLayerInteractorProvider.get());
  }

  /**
   * Can be called directly with prepared objects, bypassing the providers.
   */
  public static UploadFilesInteractor newInstance(LantatoApiRepository lantatoApiRepository,
      ImportInteractor importInteractor, ImportRepository importRepository,
      SyncInteractor syncInteractor, LocalFileRepository localFileRepository,
      BookmarkRepository bookmarkRepository, AnnotationInteractor annotationInteractor,
      JumpButtonInteractor jumpButtonInteractor,
      AnnotationLayerInteractor annotationLayerInteractor) {
    return new UploadFilesInteractor(lantatoApiRepository, importInteractor, importRepository, syncInteractor, localFileRepository, bookmarkRepository, annotationInteractor, jumpButtonInteractor, annotationLayerInteractor);
  }
}
