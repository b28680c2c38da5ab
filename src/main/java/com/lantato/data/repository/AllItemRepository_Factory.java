/*
 * Constructs AllItemRepository, which depends on a BoxStore plus eighteen other repositories
 * covering local files, set lists, annotations and their layers, jump buttons, bookmarks,
 * favourites, filters, folder attributes, user merging, sharing, undo/redo and PDF pages. Each
 * dependency arrives as a Provider stored in a field. get resolves all nineteen in declaration
 * order and passes them to newInstance, which calls the repository constructor. Building the
 * factory itself touches none of the providers, so they only need to work once get is called.
 */
package com.lantato.data.repository;

import com.lantato.data.repository.annotation.AnnotationRepository;
import com.lantato.data.repository.annotation.UndoRedoRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.objectbox.BoxStore;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AllItemRepository_Factory implements Factory<AllItemRepository> {
  /**
   * The BoxStore provider is the only dependency that is not a repository; it is listed first and
   * is therefore resolved first in get.
   */
  private Provider<BoxStore> boxStoreProvider;

  private Provider<UnknownItemRepository> unknownItemRepositoryProvider;

  private Provider<LocalFileRepository> localFileRepositoryProvider;

  private Provider<SetListRepository> setListRepositoryProvider;

  /**
   * AnnotationRepository and UndoRedoRepository come from the annotation subpackage imported
   * above; the remaining repository types live in this package.
   */
  private Provider<AnnotationRepository> annotationRepositoryProvider;

  private Provider<JumpButtonRepository> jumpButtonRepositoryProvider;

  private Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private Provider<FavoriteComposerRepository> favoriteComposerRepositoryProvider;

  private Provider<FavoriteWorkRepository> favoriteWorkRepositoryProvider;

  private Provider<AdvancedFilterRepository> advancedFilterRepositoryProvider;

  private Provider<FolderAttributesRepository> folderAttributesRepositoryProvider;

  /**
   * AnnotationLayerRepository is supplied as its own dependency, separate from
   * AnnotationRepository, and is resolved twelfth in get.
   */
  private Provider<AnnotationLayerRepository> annotationLayerRepositoryProvider;

  private Provider<UserMergeRepository> userMergeRepositoryProvider;

  /**
   * Four sharing-related providers follow in a fixed sequence: ShareRepository,
   * ShareAcceptRepository, SharebackRepository and ShareUserRepository; get resolves them in that
   * order.
   */
  private Provider<ShareRepository> shareRepositoryProvider;

  private Provider<ShareAcceptRepository> shareAcceptRepositoryProvider;

  private Provider<SharebackRepository> sharebackRepositoryProvider;

  private Provider<ShareUserRepository> shareUserRepositoryProvider;

  private Provider<UndoRedoRepository> undoRedoRepositoryProvider;

  /**
   * PdfPagesRepository is the last provider and so the last one resolved in get; a failure in any
   * earlier provider means it is never called.
   */
  private Provider<PdfPagesRepository> pdfPagesRepositoryProvider;

  /**
   * Only stores the nineteen providers and calls none of them, so a provider that would throw or
   * block has no effect until get runs. A null argument is accepted silently and only causes a
   * NullPointerException when get dereferences that field.
   */
  public AllItemRepository_Factory(
      Provider<BoxStore> boxStoreProvider,
      Provider<UnknownItemRepository> unknownItemRepositoryProvider,
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<SetListRepository> setListRepositoryProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<JumpButtonRepository> jumpButtonRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<FavoriteComposerRepository> favoriteComposerRepositoryProvider,
      Provider<FavoriteWorkRepository> favoriteWorkRepositoryProvider,
      Provider<AdvancedFilterRepository> advancedFilterRepositoryProvider,
      Provider<FolderAttributesRepository> folderAttributesRepositoryProvider,
      Provider<AnnotationLayerRepository> annotationLayerRepositoryProvider,
      Provider<UserMergeRepository> userMergeRepositoryProvider,
      Provider<ShareRepository> shareRepositoryProvider,
      Provider<ShareAcceptRepository> shareAcceptRepositoryProvider,
      Provider<SharebackRepository> sharebackRepositoryProvider,
      Provider<ShareUserRepository> shareUserRepositoryProvider,
      Provider<UndoRedoRepository> undoRedoRepositoryProvider,
      Provider<PdfPagesRepository> pdfPagesRepositoryProvider) {
    // Each assignment keeps the provider reference itself rather than a resolved value, which is
    // what defers resolution to get.
    this.boxStoreProvider = boxStoreProvider;
    this.unknownItemRepositoryProvider = unknownItemRepositoryProvider;
    this.localFileRepositoryProvider = localFileRepositoryProvider;
    this.setListRepositoryProvider = setListRepositoryProvider;
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.jumpButtonRepositoryProvider = jumpButtonRepositoryProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.favoriteComposerRepositoryProvider = favoriteComposerRepositoryProvider;
    this.favoriteWorkRepositoryProvider = favoriteWorkRepositoryProvider;
    this.advancedFilterRepositoryProvider = advancedFilterRepositoryProvider;
    this.folderAttributesRepositoryProvider = folderAttributesRepositoryProvider;
    this.annotationLayerRepositoryProvider = annotationLayerRepositoryProvider;
    this.userMergeRepositoryProvider = userMergeRepositoryProvider;
    this.shareRepositoryProvider = shareRepositoryProvider;
    this.shareAcceptRepositoryProvider = shareAcceptRepositoryProvider;
    this.sharebackRepositoryProvider = sharebackRepositoryProvider;
    this.shareUserRepositoryProvider = shareUserRepositoryProvider;
    this.undoRedoRepositoryProvider = undoRedoRepositoryProvider;
    this.pdfPagesRepositoryProvider = pdfPagesRepositoryProvider;
  }

  /**
   * Static counterpart to the constructor, taking the same nineteen providers in the same order.
   * Because every parameter has a distinct generic type, passing them in another order fails to
   * compile rather than mixing up dependencies.
   */
  public static AllItemRepository_Factory create(
      Provider<BoxStore> boxStoreProvider,
      Provider<UnknownItemRepository> unknownItemRepositoryProvider,
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<SetListRepository> setListRepositoryProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<JumpButtonRepository> jumpButtonRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<FavoriteComposerRepository> favoriteComposerRepositoryProvider,
      Provider<FavoriteWorkRepository> favoriteWorkRepositoryProvider,
      Provider<AdvancedFilterRepository> advancedFilterRepositoryProvider,
      Provider<FolderAttributesRepository> folderAttributesRepositoryProvider,
      Provider<AnnotationLayerRepository> annotationLayerRepositoryProvider,
      Provider<UserMergeRepository> userMergeRepositoryProvider,
      Provider<ShareRepository> shareRepositoryProvider,
      Provider<ShareAcceptRepository> shareAcceptRepositoryProvider,
      Provider<SharebackRepository> sharebackRepositoryProvider,
      Provider<ShareUserRepository> shareUserRepositoryProvider,
      Provider<UndoRedoRepository> undoRedoRepositoryProvider,
      Provider<PdfPagesRepository> pdfPagesRepositoryProvider) {
    return new AllItemRepository_Factory(
        boxStoreProvider, unknownItemRepositoryProvider, localFileRepositoryProvider, setListRepositoryProvider, annotationRepositoryProvider, jumpButtonRepositoryProvider, bookmarkRepositoryProvider, favoriteComposerRepositoryProvider, favoriteWorkRepositoryProvider, advancedFilterRepositoryProvider, folderAttributesRepositoryProvider, annotationLayerRepositoryProvider, userMergeRepositoryProvider, shareRepositoryProvider, shareAcceptRepositoryProvider, sharebackRepositoryProvider, shareUserRepositoryProvider, undoRedoRepositoryProvider, pdfPagesRepositoryProvider);
  }

  @Override
  public AllItemRepository get() {
    // Resolves all nineteen providers left to right, from BoxStore to PdfPagesRepository, then
    // builds the repository. If any provider throws, those after it are never called and no
    // repository is returned. Nothing is cached, so each call yields a new AllItemRepository,
    // while its dependencies are new or shared as their own providers decide. For example, a
    // failure in the ShareRepository provider, the fourteenth, leaves the last five providers
    // untouched.
    return newInstance(boxStoreProvider.get(), unknownItemRepositoryProvider.get(), localFileRepositoryProvider.get(), setListRepositoryProvider.get(), annotationRepositoryProvider.get(), jumpButtonRepositoryProvider.get(), bookmarkRepositoryProvider.get(), favoriteComposerRepositoryProvider.get(), favoriteWorkRepositoryProvider.get(), advancedFilterRepositoryProvider.get(), folderAttributesRepositoryProvider.get(), annotationLayerRepositoryProvider.get(), userMergeRepositoryProvider.get(), shareRepositoryProvider.get(), shareAcceptRepositoryProvider.get(), sharebackRepositoryProvider.get(), shareUserRepositoryProvider.get(), undoRedoRepositoryProvider.get(), pdfPagesRepositoryProvider.get());
  }

  /**
   * Builds the repository from values already resolved, without touching any Provider. Callers
   * that hold the dependencies directly can use it, and get routes through it so construction
   * happens in one place. The argument order mirrors the repository constructor exactly.
   */
  public static AllItemRepository newInstance(BoxStore boxStore,
      UnknownItemRepository unknownItemRepository, LocalFileRepository localFileRepository,
      SetListRepository setListRepository, AnnotationRepository annotationRepository,
      JumpButtonRepository jumpButtonRepository, BookmarkRepository bookmarkRepository,
      FavoriteComposerRepository favoriteComposerRepository,
      FavoriteWorkRepository favoriteWorkRepository,
      AdvancedFilterRepository advancedFilterRepository,
      FolderAttributesRepository folderAttributesRepository,
      AnnotationLayerRepository annotationLayerRepository,
      UserMergeRepository userMergeRepository, ShareRepository shareRepository,
      ShareAcceptRepository shareAcceptRepository, SharebackRepository sharebackRepository,
      ShareUserRepository shareUserRepository, UndoRedoRepository undoRedoRepository,
      PdfPagesRepository pdfPagesRepository) {
    return new AllItemRepository(boxStore, unknownItemRepository, localFileRepository, setListRepository, annotationRepository, jumpButtonRepository, bookmarkRepository, favoriteComposerRepository, favoriteWorkRepository, advancedFilterRepository, folderAttributesRepository, annotationLayerRepository, userMergeRepository, shareRepository, shareAcceptRepository, sharebackRepository, shareUserRepository, undoRedoRepository, pdfPagesRepository);
  }
}
