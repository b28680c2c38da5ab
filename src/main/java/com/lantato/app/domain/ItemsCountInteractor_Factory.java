/*
 * Builds ItemsCountInteractor objects for Dagger from sixteen repository providers, one for each
 * constructor argument. The constructor only stores the providers, so no repository is obtained
 * until get() runs. get() then asks each provider for its value, in field order, and hands the
 * sixteen results to the static newInstance. newInstance calls the interactor constructor with
 * them in the same order. Every call to get() therefore makes a new ItemsCountInteractor; whether
 * the repositories inside it are shared or fresh depends only on what each provider returns.
 */
package com.lantato.app.domain;

import com.lantato.data.repository.AdvancedFilterRepository;
import com.lantato.data.repository.AllItemRepository;
import com.lantato.data.repository.AnnotationLayerRepository;
import com.lantato.data.repository.BookmarkRepository;
import com.lantato.data.repository.FavoriteComposerRepository;
import com.lantato.data.repository.FavoriteWorkRepository;
import com.lantato.data.repository.FolderAttributesRepository;
import com.lantato.data.repository.JumpButtonRepository;
import com.lantato.data.repository.LocalFileRepository;
import com.lantato.data.repository.SetListRepository;
import com.lantato.data.repository.ShareAcceptRepository;
import com.lantato.data.repository.ShareRepository;
import com.lantato.data.repository.ShareUserRepository;
import com.lantato.data.repository.SharebackRepository;
import com.lantato.data.repository.UserMergeRepository;
import com.lantato.data.repository.annotation.AnnotationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope and qualifier metadata annotations carry no values, so no scope or qualifier is
 * recorded for this binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ItemsCountInteractor_Factory implements Factory<ItemsCountInteractor> {
  /**
   * Provider fields are set once in the constructor and only read in get(). None is checked for
   * null, so a null provider fails with a NullPointerException at the first get() call rather than
   * at construction.
   */
  private Provider<LocalFileRepository> localFileRepositoryProvider;

  private Provider<SetListRepository> setListRepositoryProvider;

  private Provider<AnnotationRepository> annotationRepositoryProvider;

  private Provider<JumpButtonRepository> jumpButtonRepositoryProvider;

  private Provider<AdvancedFilterRepository> advancedFilterRepositoryProvider;

  private Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private Provider<FolderAttributesRepository> folderAttributesRepositoryProvider;

  private Provider<FavoriteComposerRepository> favoriteComposerRepositoryProvider;

  private Provider<FavoriteWorkRepository> favoriteWorkRepositoryProvider;

  private Provider<AnnotationLayerRepository> annotationLayerRepositoryProvider;

  private Provider<UserMergeRepository> userMergeRepositoryProvider;

  private Provider<ShareRepository> shareRepositoryProvider;

  private Provider<ShareAcceptRepository> shareAcceptRepositoryProvider;

  private Provider<SharebackRepository> sharebackRepositoryProvider;

  private Provider<ShareUserRepository> shareUserRepositoryProvider;

  /**
   * This is the last of the sixteen providers. Field order matches the constructor, get() and
   * newInstance, which keeps each value going to the matching interactor parameter.
   */
  private Provider<AllItemRepository> allItemRepositoryProvider;

  /**
   * Each provider is stored unchanged and none is called yet, so building the factory requests no
   * repository.
   */
  public ItemsCountInteractor_Factory(Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<SetListRepository> setListRepositoryProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<JumpButtonRepository> jumpButtonRepositoryProvider,
      Provider<AdvancedFilterRepository> advancedFilterRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<FolderAttributesRepository> folderAttributesRepositoryProvider,
      Provider<FavoriteComposerRepository> favoriteComposerRepositoryProvider,
      Provider<FavoriteWorkRepository> favoriteWorkRepositoryProvider,
      Provider<AnnotationLayerRepository> annotationLayerRepositoryProvider,
      Provider<UserMergeRepository> userMergeRepositoryProvider,
      Provider<ShareRepository> shareRepositoryProvider,
      Provider<ShareAcceptRepository> shareAcceptRepositoryProvider,
      Provider<SharebackRepository> sharebackRepositoryProvider,
      Provider<ShareUserRepository> shareUserRepositoryProvider,
      Provider<AllItemRepository> allItemRepositoryProvider) {
    this.localFileRepositoryProvider = localFileRepositoryProvider;
    this.setListRepositoryProvider = setListRepositoryProvider;
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.jumpButtonRepositoryProvider = jumpButtonRepositoryProvider;
    this.advancedFilterRepositoryProvider = advancedFilterRepositoryProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.folderAttributesRepositoryProvider = folderAttributesRepositoryProvider;
    this.favoriteComposerRepositoryProvider = favoriteComposerRepositoryProvider;
    this.favoriteWorkRepositoryProvider = favoriteWorkRepositoryProvider;
    this.annotationLayerRepositoryProvider = annotationLayerRepositoryProvider;
    this.userMergeRepositoryProvider = userMergeRepositoryProvider;
    this.shareRepositoryProvider = shareRepositoryProvider;
    this.shareAcceptRepositoryProvider = shareAcceptRepositoryProvider;
    this.sharebackRepositoryProvider = sharebackRepositoryProvider;
    this.shareUserRepositoryProvider = shareUserRepositoryProvider;
    this.allItemRepositoryProvider = allItemRepositoryProvider;
  }

  @Override
  public ItemsCountInteractor get() {
    // Java evaluates the arguments left to right, so the providers are called in the order
    // written, from localFileRepositoryProvider to allItemRepositoryProvider. If any provider
    // throws, the call stops before later providers run and before any interactor exists.
    return newInstance(localFileRepositoryProvider.get(), setListRepositoryProvider.get(), annotationRepositoryProvider.get(), jumpButtonRepositoryProvider.get(), advancedFilterRepositoryProvider.get(), bookmarkRepositoryProvider.get(), folderAttributesRepositoryProvider.get(), favoriteComposerRepositoryProvider.get(), favoriteWorkRepositoryProvider.get(), annotationLayerRepositoryProvider.get(), userMergeRepositoryProvider.get(), shareRepositoryProvider.get(), shareAcceptRepositoryProvider.get(), sharebackRepositoryProvider.get(), shareUserRepositoryProvider.get(), allItemRepositoryProvider.get());
  }

  /**
   * Callers that already hold the repositories can use this directly and skip the providers. The
   * arguments are positional, so they must follow the ItemsCountInteractor constructor's parameter
   * order exactly, which this list copies.
   */
  public static ItemsCountInteractor newInstance(LocalFileRepository localFileRepository,
      SetListRepository setListRepository, AnnotationRepository annotationRepository,
      JumpButtonRepository jumpButtonRepository,
      AdvancedFilterRepository advancedFilterRepository,
      BookmarkRepository bookmarkRepository,
      FolderAttributesRepository folderAttributesRepository,
      FavoriteComposerRepository favoriteComposerRepository,
      FavoriteWorkRepository favoriteWorkRepository,
      AnnotationLayerRepository annotationLayerRepository,
      UserMergeRepository userMergeRepository, ShareRepository shareRepository,
      ShareAcceptRepository shareAcceptRepository, SharebackRepository sharebackRepository,
      ShareUserRepository shareUserRepository, AllItemRepository allItemRepository) {
    // A new object is created on every call; nothing here caches or keeps it.
    return new ItemsCountInteractor(localFileRepository, setListRepository, annotationRepository, jumpButtonRepository, advancedFilterRepository, bookmarkRepository, folderAttributesRepository, favoriteComposerRepository, favoriteWorkRepository, annotationLayerRepository, userMergeRepository, shareRepository, shareAcceptRepository, sharebackRepository, shareUserRepository, allItemRepository);
  }
}
