/*
 * Supplies Dagger with SyncRepository instances, each built from 42 collaborators: the
 * LantatoApiRepository, AppSchedulers, fifteen sync adapters, twenty-one repositories, a
 * WebSocketConnection, the ObjectBox BoxStore, Analytics and SharedPreferences. The constructor
 * only stores one Provider per dependency, and nothing is resolved until get(). get() asks every
 * provider in parameter order and passes the results by position to the static newInstance, which
 * calls the SyncRepository constructor. Several of those repositories, such as
 * UnknownItemRepository, SyncRevisionRepository and UserRepository, have their own factories, so
 * one get() here may run those factories first.
 */
package com.lantato.data.repository;

import android.content.SharedPreferences;

import com.lantato.core.analytics.Analytics;
import com.lantato.data.repository.annotation.AnnotationRepository;
import com.lantato.data.sync.AdvancedFilterSyncAdapter;
import com.lantato.data.sync.AnnotationLayerSyncAdapter;
import com.lantato.data.sync.AnnotationSyncAdapter;
import com.lantato.data.sync.BookmarkSyncAdapter;
import com.lantato.data.sync.FavoriteComposerSyncAdapter;
import com.lantato.data.sync.FavoriteWorkSyncAdapter;
import com.lantato.data.sync.FolderAttributesSyncAdapter;
import com.lantato.data.sync.JumpButtonSyncAdapter;
import com.lantato.data.sync.LocalFileSyncAdapter;
import com.lantato.data.sync.SetListSyncAdapter;
import com.lantato.data.sync.ShareAcceptSyncAdapter;
import com.lantato.data.sync.ShareSyncAdapter;
import com.lantato.data.sync.ShareUserSyncAdapter;
import com.lantato.data.sync.SharebackSyncAdapter;
import com.lantato.data.sync.UserMergeSyncAdapter;
import com.lantato.data.system.AppSchedulers;
import com.lantato.data.ws.WebSocketConnection;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.objectbox.BoxStore;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncRepository_Factory implements Factory<SyncRepository> {
  /**
   * Provider of the LantatoApiRepository passed as the first constructor argument. Unlike the
   * other repository providers, it is named plainly repositoryProvider.
   */
  private final Provider<LantatoApiRepository> repositoryProvider;

  /**
   * Provider of AppSchedulers, the second constructor argument.
   */
  private final Provider<AppSchedulers> schedulersProvider;

  /**
   * First of fifteen sync adapter providers, held in the same order as the adapter parameters of
   * newInstance. Each adapter type shares its name prefix with one of the repository providers
   * further down.
   */
  private final Provider<AnnotationSyncAdapter> annotationSyncAdapterProvider;

  private final Provider<LocalFileSyncAdapter> localFileSyncAdapterProvider;

  private final Provider<JumpButtonSyncAdapter> jumpButtonSyncAdapterProvider;

  private final Provider<AdvancedFilterSyncAdapter> advancedFilterSyncAdapterProvider;

  private final Provider<FavoriteComposerSyncAdapter> favoriteComposerSyncAdapterProvider;

  private final Provider<FavoriteWorkSyncAdapter> favoriteWorkSyncAdapterProvider;

  private final Provider<BookmarkSyncAdapter> bookmarkSyncAdapterProvider;

  private final Provider<FolderAttributesSyncAdapter> folderAttributesSyncAdapterProvider;

  private final Provider<AnnotationLayerSyncAdapter> annotationLayerSyncAdapterProvider;

  private final Provider<SetListSyncAdapter> setListSyncAdapterProvider;

  private final Provider<UserMergeSyncAdapter> userMergeSyncAdapterProvider;

  private final Provider<ShareSyncAdapter> shareSyncAdapterProvider;

  private final Provider<ShareAcceptSyncAdapter> shareAcceptSyncAdapterProvider;

  private final Provider<SharebackSyncAdapter> sharebackSyncAdapterProvider;

  private final Provider<ShareUserSyncAdapter> shareUserSyncAdapterProvider;

  /**
   * First of twenty-one repository providers. Six of them (AdvancedFilterCache, Settings,
   * UnknownItem, AllItem, SyncRevision, User) have no adapter with the same prefix.
   * AnnotationRepository is the only one imported from the annotation subpackage; the rest are in
   * this package.
   */
  private final Provider<AnnotationRepository> annotationRepositoryProvider;

  private final Provider<LocalFileRepository> localFileRepositoryProvider;

  private final Provider<JumpButtonRepository> jumpButtonRepositoryProvider;

  private final Provider<AdvancedFilterRepository> advancedFilterRepositoryProvider;

  private final Provider<AdvancedFilterCacheRepository> advancedFilterCacheRepositoryProvider;

  private final Provider<FavoriteComposerRepository> favoriteComposerRepositoryProvider;

  private final Provider<FavoriteWorkRepository> favoriteWorkRepositoryProvider;

  private final Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private final Provider<FolderAttributesRepository> folderAttributesRepositoryProvider;

  private final Provider<SetListRepository> setListRepositoryProvider;

  private final Provider<SettingsRepository> settingsRepositoryProvider;

  private final Provider<AnnotationLayerRepository> annotationLayerRepositoryProvider;

  private final Provider<UserMergeRepository> userMergeRepositoryProvider;

  private final Provider<ShareRepository> shareRepositoryProvider;

  private final Provider<ShareAcceptRepository> shareAcceptRepositoryProvider;

  private final Provider<SharebackRepository> sharebackRepositoryProvider;

  private final Provider<ShareUserRepository> shareUserRepositoryProvider;

  /**
   * UnknownItemRepository_Factory builds this type from a BoxStore, a TimeRepository and a
   * UserRepository. BoxStore and UserRepository are also handed to SyncRepository directly,
   * through storeProvider and userRepositoryProvider.
   */
  private final Provider<UnknownItemRepository> unknownItemRepositoryProvider;

  private final Provider<AllItemRepository> allItemRepositoryProvider;

  /**
   * SyncRevisionRepository_Factory builds this type from SettingsRepository and SharedPreferences.
   * SyncRepository also receives both of these directly, through settingsRepositoryProvider and
   * preferencesProvider.
   */
  private final Provider<SyncRevisionRepository> syncRevisionRepositoryProvider;

  /**
   * Among the shown factories, UserRepository needs only SharedPreferences and Gson and no other
   * repository.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Provider of the WebSocketConnection. Like every field here it is read only inside get().
   */
  private final Provider<WebSocketConnection> webSocketConnectionProvider;

  /**
   * The BoxStore type also feeds the Symbol, UnknownItem and UserMerge repository factories.
   * Whether they all get one shared store depends on how BoxStore is bound, not on this class.
   */
  private final Provider<BoxStore> storeProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * SharedPreferences provider, the last argument. With no qualifier it resolves to whatever
   * unqualified SharedPreferences binding the graph holds.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Takes the 42 providers in the same order in which newInstance takes the values. It calls no
   * get() and checks nothing, so a broken or null provider shows up only when get() runs. Adding a
   * dependency means changing a field, this parameter list, an assignment, the get() arguments,
   * the newInstance parameters and its constructor call, all in matching positions.
   */
  public SyncRepository_Factory(Provider<LantatoApiRepository> repositoryProvider,
      Provider<AppSchedulers> schedulersProvider,
      Provider<AnnotationSyncAdapter> annotationSyncAdapterProvider,
      Provider<LocalFileSyncAdapter> localFileSyncAdapterProvider,
      Provider<JumpButtonSyncAdapter> jumpButtonSyncAdapterProvider,
      Provider<AdvancedFilterSyncAdapter> advancedFilterSyncAdapterProvider,
      Provider<FavoriteComposerSyncAdapter> favoriteComposerSyncAdapterProvider,
      Provider<FavoriteWorkSyncAdapter> favoriteWorkSyncAdapterProvider,
      Provider<BookmarkSyncAdapter> bookmarkSyncAdapterProvider,
      Provider<FolderAttributesSyncAdapter> folderAttributesSyncAdapterProvider,
      Provider<AnnotationLayerSyncAdapter> annotationLayerSyncAdapterProvider,
      Provider<SetListSyncAdapter> setListSyncAdapterProvider,
      Provider<UserMergeSyncAdapter> userMergeSyncAdapterProvider,
      Provider<ShareSyncAdapter> shareSyncAdapterProvider,
      Provider<ShareAcceptSyncAdapter> shareAcceptSyncAdapterProvider,
      Provider<SharebackSyncAdapter> sharebackSyncAdapterProvider,
      Provider<ShareUserSyncAdapter> shareUserSyncAdapterProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<JumpButtonRepository> jumpButtonRepositoryProvider,
      Provider<AdvancedFilterRepository> advancedFilterRepositoryProvider,
      Provider<AdvancedFilterCacheRepository> advancedFilterCacheRepositoryProvider,
      Provider<FavoriteComposerRepository> favoriteComposerRepositoryProvider,
      Provider<FavoriteWorkRepository> favoriteWorkRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<FolderAttributesRepository> folderAttributesRepositoryProvider,
      Provider<SetListRepository> setListRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<AnnotationLayerRepository> annotationLayerRepositoryProvider,
      Provider<UserMergeRepository> userMergeRepositoryProvider,
      Provider<ShareRepository> shareRepositoryProvider,
      Provider<ShareAcceptRepository> shareAcceptRepositoryProvider,
      Provider<SharebackRepository> sharebackRepositoryProvider,
      Provider<ShareUserRepository> shareUserRepositoryProvider,
      Provider<UnknownItemRepository> unknownItemRepositoryProvider,
      Provider<AllItemRepository> allItemRepositoryProvider,
      Provider<SyncRevisionRepository> syncRevisionRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<WebSocketConnection> webSocketConnectionProvider, Provider<BoxStore> storeProvider,
      Provider<Analytics> analyticsProvider, Provider<SharedPreferences> preferencesProvider) {
    // Plain stores, one per parameter. The order of these assignments has no effect; only which
    // field each parameter lands in matters.
    this.repositoryProvider = repositoryProvider;
    this.schedulersProvider = schedulersProvider;
    this.annotationSyncAdapterProvider = annotationSyncAdapterProvider;
    this.localFileSyncAdapterProvider = localFileSyncAdapterProvider;
    this.jumpButtonSyncAdapterProvider = jumpButtonSyncAdapterProvider;
    this.advancedFilterSyncAdapterProvider = advancedFilterSyncAdapterProvider;
    this.favoriteComposerSyncAdapterProvider = favoriteComposerSyncAdapterProvider;
    this.favoriteWorkSyncAdapterProvider = favoriteWorkSyncAdapterProvider;
    this.bookmarkSyncAdapterProvider = bookmarkSyncAdapterProvider;
    this.folderAttributesSyncAdapterProvider = folderAttributesSyncAdapterProvider;
    this.annotationLayerSyncAdapterProvider = annotationLayerSyncAdapterProvider;
    this.setListSyncAdapterProvider = setListSyncAdapterProvider;
    this.userMergeSyncAdapterProvider = userMergeSyncAdapterProvider;
    this.shareSyncAdapterProvider = shareSyncAdapterProvider;
    this.shareAcceptSyncAdapterProvider = shareAcceptSyncAdapterProvider;
    this.sharebackSyncAdapterProvider = sharebackSyncAdapterProvider;
    this.shareUserSyncAdapterProvider = shareUserSyncAdapterProvider;
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.localFileRepositoryProvider = localFileRepositoryProvider;
    this.jumpButtonRepositoryProvider = jumpButtonRepositoryProvider;
    this.advancedFilterRepositoryProvider = advancedFilterRepositoryProvider;
    this.advancedFilterCacheRepositoryProvider = advancedFilterCacheRepositoryProvider;
    this.favoriteComposerRepositoryProvider = favoriteComposerRepositoryProvider;
    this.favoriteWorkRepositoryProvider = favoriteWorkRepositoryProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.folderAttributesRepositoryProvider = folderAttributesRepositoryProvider;
    this.setListRepositoryProvider = setListRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.annotationLayerRepositoryProvider = annotationLayerRepositoryProvider;
    this.userMergeRepositoryProvider = userMergeRepositoryProvider;
    this.shareRepositoryProvider = shareRepositoryProvider;
    this.shareAcceptRepositoryProvider = shareAcceptRepositoryProvider;
    this.sharebackRepositoryProvider = sharebackRepositoryProvider;
    this.shareUserRepositoryProvider = shareUserRepositoryProvider;
    this.unknownItemRepositoryProvider = unknownItemRepositoryProvider;
    this.allItemRepositoryProvider = allItemRepositoryProvider;
    this.syncRevisionRepositoryProvider = syncRevisionRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.webSocketConnectionProvider = webSocketConnectionProvider;
    this.storeProvider = storeProvider;
    this.analyticsProvider = analyticsProvider;
    // After construction every field is final and nothing else is stored, so one factory instance
    // can serve any number of get() calls.
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SyncRepository get() {
    // Java evaluates these arguments left to right, so the providers are asked in parameter order,
    // each once per call. If one throws, the later ones are not asked and no SyncRepository is
    // created. Every call yields a new SyncRepository, since newInstance always uses new; any
    // reuse must come from scoping outside this class.
    return newInstance(repositoryProvider.get(), schedulersProvider.get(), annotationSyncAdapterProvider.get(), localFileSyncAdapterProvider.get(), jumpButtonSyncAdapterProvider.get(), advancedFilterSyncAdapterProvider.get(), favoriteComposerSyncAdapterProvider.get(), favoriteWorkSyncAdapterProvider.get(), bookmarkSyncAdapterProvider.get(), folderAttributesSyncAdapterProvider.get(), annotationLayerSyncAdapterProvider.get(), setListSyncAdapterProvider.get(), userMergeSyncAdapterProvider.get(), shareSyncAdapterProvider.get(), shareAcceptSyncAdapterProvider.get(), sharebackSyncAdapterProvider.get(), shareUserSyncAdapterProvider.get(), annotationRepositoryProvider.get(), localFileRepositoryProvider.get(), jumpButtonRepositoryProvider.get(), advancedFilterRepositoryProvider.get(), advancedFilterCacheRepositoryProvider.get(), favoriteComposerRepositoryProvider.get(), favoriteWorkRepositoryProvider.get(), bookmarkRepositoryProvider.get(), folderAttributesRepositoryProvider.get(), setListRepositoryProvider.get(), settingsRepositoryProvider.get(), annotationLayerRepositoryProvider.get(), userMergeRepositoryProvider.get(), shareRepositoryProvider.get(), shareAcceptRepositoryProvider.get(), sharebackRepositoryProvider.get(), shareUserRepositoryProvider.get(), unknownItemRepositoryProvider.get(), allItemRepositoryProvider.get(), syncRevisionRepositoryProvider.get(), userRepositoryProvider.get(), webSocketConnectionProvider.get(), storeProvider.get(), analyticsProvider.get(), preferencesProvider.get());
  }

  /**
   * Static entry point that needs no providers, for callers that already hold all 42 values.
   * Arguments are matched to the SyncRepository constructor by position only, so this list, the
   * get() call and the constructor must stay in the same order.
   */
  public static SyncRepository newInstance(LantatoApiRepository repository, AppSchedulers schedulers,
      AnnotationSyncAdapter annotationSyncAdapter, LocalFileSyncAdapter localFileSyncAdapter,
      JumpButtonSyncAdapter jumpButtonSyncAdapter,
      AdvancedFilterSyncAdapter advancedFilterSyncAdapter,
      FavoriteComposerSyncAdapter favoriteComposerSyncAdapter,
      FavoriteWorkSyncAdapter favoriteWorkSyncAdapter, BookmarkSyncAdapter bookmarkSyncAdapter,
      FolderAttributesSyncAdapter folderAttributesSyncAdapter,
      AnnotationLayerSyncAdapter annotationLayerSyncAdapter, SetListSyncAdapter setListSyncAdapter,
      UserMergeSyncAdapter userMergeSyncAdapter, ShareSyncAdapter shareSyncAdapter,
      ShareAcceptSyncAdapter shareAcceptSyncAdapter,
      SharebackSyncAdapter sharebackSyncAdapter, ShareUserSyncAdapter shareUserSyncAdapter,
      AnnotationRepository annotationRepository, LocalFileRepository localFileRepository,
      JumpButtonRepository jumpButtonRepository,
      AdvancedFilterRepository advancedFilterRepository,
      AdvancedFilterCacheRepository advancedFilterCacheRepository,
      FavoriteComposerRepository favoriteComposerRepository,
      FavoriteWorkRepository favoriteWorkRepository, BookmarkRepository bookmarkRepository,
      FolderAttributesRepository folderAttributesRepository, SetListRepository setListRepository,
      SettingsRepository settingsRepository,
      AnnotationLayerRepository annotationLayerRepository, UserMergeRepository userMergeRepository,
      ShareRepository shareRepository, ShareAcceptRepository shareAcceptRepository,
      SharebackRepository sharebackRepository, ShareUserRepository shareUserRepository,
      UnknownItemRepository unknownItemRepository, AllItemRepository allItemRepository,
      SyncRevisionRepository syncRevisionRepository, UserRepository userRepository,
      WebSocketConnection webSocketConnection, BoxStore store, Analytics analytics,
      SharedPreferences preferences) {
    // Passes every value through unchanged and in the received order. This method adds no null
    // checks; whatever it is given reaches SyncRepository as is.
    return new SyncRepository(repository, schedulers, annotationSyncAdapter, localFileSyncAdapter, jumpButtonSyncAdapter, advancedFilterSyncAdapter, favoriteComposerSyncAdapter, favoriteWorkSyncAdapter, bookmarkSyncAdapter, folderAttributesSyncAdapter, annotationLayerSyncAdapter, setListSyncAdapter, userMergeSyncAdapter, shareSyncAdapter, shareAcceptSyncAdapter, sharebackSyncAdapter, shareUserSyncAdapter, annotationRepository, localFileRepository, jumpButtonRepository, advancedFilterRepository, advancedFilterCacheRepository, favoriteComposerRepository, favoriteWorkRepository, bookmarkRepository, folderAttributesRepository, setListRepository, settingsRepository, annotationLayerRepository, userMergeRepository, shareRepository, shareAcceptRepository, sharebackRepository, shareUserRepository, unknownItemRepository, allItemRepository, syncRevisionRepository, userRepository, webSocketConnection, store, analytics, preferences);
  }
}
