/*
 * Supplies SyncInteractor instances to Dagger, wiring in fifteen dependencies: an ObjectBox
 * BoxStore, the sharing interactor, a ShareGraph, the download service interactor and eleven
 * repositories. The constructor, or create, only stores the providers; get() is where each one is
 * resolved, in declaration order, before newInstance passes the fifteen values positionally to the
 * SyncInteractor constructor. Each get() call therefore makes a fresh interactor, while the
 * dependencies it receives are whatever their bindings return at that moment.
 */
package com.lantato.app.domain.sync;

import com.lantato.app.domain.SharingInteractor;
import com.lantato.app.domain.download.DownloadServiceInteractor;
import com.lantato.data.repository.AllItemRepository;
import com.lantato.data.repository.AnnotationLayerRepository;
import com.lantato.data.repository.BookmarkRepository;
import com.lantato.data.repository.JumpButtonRepository;
import com.lantato.data.repository.LocalFileRepository;
import com.lantato.data.repository.SetListRepository;
import com.lantato.data.repository.SettingsRepository;
import com.lantato.data.repository.SyncRepository;
import com.lantato.data.repository.UserRepository;
import com.lantato.data.repository.annotation.AnnotationRepository;
import com.lantato.data.repository.subscription.SubscriptionRepository;
import com.lantato.kmm.sharegraph.ShareGraph;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.objectbox.BoxStore;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncInteractor_Factory implements Factory<SyncInteractor> {
  /**
   * The BoxStore is the ObjectBox database handle; it is obtained through a provider like every
   * other dependency, and this factory neither opens nor closes it.
   */
  private Provider<BoxStore> boxStoreProvider;

  private Provider<UserRepository> userRepositoryProvider;

  private Provider<SyncRepository> syncRepositoryProvider;

  private Provider<SettingsRepository> settingsRepositoryProvider;

  private Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private Provider<SharingInteractor> sharingInteractorProvider;

  private Provider<ShareGraph> shareGraphProvider;

  private Provider<DownloadServiceInteractor> downloadServiceInteractorProvider;

  private Provider<AllItemRepository> allItemRepositoryProvider;

  private Provider<LocalFileRepository> localFileRepositoryProvider;

  private Provider<SetListRepository> setListRepositoryProvider;

  private Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private Provider<AnnotationRepository> annotationRepositoryProvider;

  private Provider<AnnotationLayerRepository> annotationLayerRepositoryProvider;

  private Provider<JumpButtonRepository> jumpButtonRepositoryProvider;

  /**
   * Only assigns the fifteen providers to fields; none is called here, so creating the factory
   * touches no dependency, and a null provider goes unnoticed until get().
   */
  public SyncInteractor_Factory(Provider<BoxStore> boxStoreProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<ShareGraph> shareGraphProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<AllItemRepository> allItemRepositoryProvider,
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<SetListRepository> setListRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<AnnotationLayerRepository> annotationLayerRepositoryProvider,
      Provider<JumpButtonRepository> jumpButtonRepositoryProvider) {
    // Assignment order has no effect here, because nothing is resolved until get() runs.
    this.boxStoreProvider = boxStoreProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.syncRepositoryProvider = syncRepositoryProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.sharingInteractorProvider = sharingInteractorProvider;
    this.shareGraphProvider = shareGraphProvider;
    this.downloadServiceInteractorProvider = downloadServiceInteractorProvider;
    this.allItemRepositoryProvider = allItemRepositoryProvider;
    this.localFileRepositoryProvider = localFileRepositoryProvider;
    this.setListRepositoryProvider = setListRepositoryProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.annotationRepositoryProvider = annotationRepositoryProvider;
    this.annotationLayerRepositoryProvider = annotationLayerRepositoryProvider;
    this.jumpButtonRepositoryProvider = jumpButtonRepositoryProvider;
  }

  /**
   * Static equivalent of the constructor, taking the same fifteen providers in the same order.
   */
  public static SyncInteractor_Factory create(Provider<BoxStore> boxStoreProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<SyncRepository> syncRepositoryProvider,
      Provider<SettingsRepository> settingsRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<SharingInteractor> sharingInteractorProvider,
      Provider<ShareGraph> shareGraphProvider,
      Provider<DownloadServiceInteractor> downloadServiceInteractorProvider,
      Provider<AllItemRepository> allItemRepositoryProvider,
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<SetListRepository> setListRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<AnnotationRepository> annotationRepositoryProvider,
      Provider<AnnotationLayerRepository> annotationLayerRepositoryProvider,
      Provider<JumpButtonRepository> jumpButtonRepositoryProvider) {
    return new SyncInteractor_Factory(boxStoreProvider, userRepositoryProvider, syncRepositoryProvider, settingsRepositoryProvider, subscriptionRepositoryProvider, sharingInteractorProvider, shareGraphProvider, downloadServiceInteractorProvider, allItemRepositoryProvider, localFileRepositoryProvider, setListRepositoryProvider, bookmarkRepositoryProvider, annotationRepositoryProvider, annotationLayerRepositoryProvider, jumpButtonRepositoryProvider);
  }

  @Override
  public SyncInteractor get() {
    // Resolves the providers left to right, from the BoxStore to the jump button repository; if
    // any of them throws, the remaining providers are not asked and no SyncInteractor is built.
    // The providers are asked again on every call, so this method keeps no cache of its own.
    return newInstance(boxStoreProvider.get(), userRepositoryProvider.get(), syncRepositoryProvider.get(), settingsRepositoryProvider.get(), subscriptionRepositoryProvider.get(), sharingInteractorProvider.get(), shareGraphProvider.get(), downloadServiceInteractorProvider.get(), allItemRepositoryProvider.get(), localFileRepositoryProvider.get(), setListRepositoryProvider.get(), bookmarkRepositoryProvider.get(), annotationRepositoryProvider.get(), annotationLayerRepositoryProvider.get(), jumpButtonRepositoryProvider.get());
  }

  /**
   * Lets a caller build a SyncInteractor from dependencies it already holds, without any provider;
   * the parameter order has to match the SyncInteractor constructor, which the distinct parameter
   * types help the compiler check.
   */
  public static SyncInteractor newInstance(BoxStore boxStore, UserRepository userRepository,
      SyncRepository syncRepository, SettingsRepository settingsRepository,
      SubscriptionRepository subscriptionRepository, SharingInteractor sharingInteractor,
      ShareGraph shareGraph, DownloadServiceInteractor downloadServiceInteractor,
      AllItemRepository allItemRepository, LocalFileRepository localFileRepository,
      SetListRepository setListRepository, BookmarkRepository bookmarkRepository,
      AnnotationRepository annotationRepository,
      AnnotationLayerRepository annotationLayerRepository,
      JumpButtonRepository jumpButtonRepository) {
    // The new operator means each call returns a separate object; nothing is kept in the factory.
    return new SyncInteractor(boxStore, userRepository, syncRepository, settingsRepository, subscriptionRepository, sharingInteractor, shareGraph, downloadServiceInteractor, allItemRepository, localFileRepository, setListRepository, bookmarkRepository, annotationRepository, annotationLayerRepository, jumpButtonRepository);
  }
}
