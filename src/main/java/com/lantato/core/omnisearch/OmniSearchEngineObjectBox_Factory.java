/*
 * Builds an OmniSearchEngineObjectBox from eight repositories, each taken from its own provider.
 * get reads every provider once and passes the results to newInstance, which hands them to the
 * constructor. The order is favorite search, local file, set list, bookmark, last visited,
 * advanced filter, search, then new instrument. No instance is kept, and because newInstance
 * always calls new, each get returns a fresh engine object.
 */
package com.lantato.core.omnisearch;

import com.lantato.data.repository.AdvancedFilterRepository;
import com.lantato.data.repository.BookmarkRepository;
import com.lantato.data.repository.FavoriteSearchRepository;
import com.lantato.data.repository.LantatoSearchRepository;
import com.lantato.data.repository.LastVisitedRepository;
import com.lantato.data.repository.LocalFileRepository;
import com.lantato.data.repository.NewInstrumentRepository;
import com.lantato.data.repository.SetListRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OmniSearchEngineObjectBox_Factory implements Factory<OmniSearchEngineObjectBox> {
  /**
   * Providers are stored as given and none is checked for null, so a null provider fails only when
   * get runs.
   */
  private Provider<FavoriteSearchRepository> favoriteSearchRepositoryProvider;

  private Provider<LocalFileRepository> localFileRepositoryProvider;

  private Provider<SetListRepository> setListRepositoryProvider;

  private Provider<BookmarkRepository> bookmarkRepositoryProvider;

  private Provider<LastVisitedRepository> lastVisitedRepositoryProvider;

  private Provider<AdvancedFilterRepository> advancedFilterRepositoryProvider;

  private Provider<LantatoSearchRepository> lantatoSearchRepositoryProvider;

  private Provider<NewInstrumentRepository> newInstrumentRepositoryProvider;

  /**
   * Only stores the providers; no repository is resolved until get is called.
   */
  public OmniSearchEngineObjectBox_Factory(
      Provider<FavoriteSearchRepository> favoriteSearchRepositoryProvider,
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<SetListRepository> setListRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<LastVisitedRepository> lastVisitedRepositoryProvider,
      Provider<AdvancedFilterRepository> advancedFilterRepositoryProvider,
      Provider<LantatoSearchRepository> lantatoSearchRepositoryProvider,
      Provider<NewInstrumentRepository> newInstrumentRepositoryProvider) {
    this.favoriteSearchRepositoryProvider = favoriteSearchRepositoryProvider;
    this.localFileRepositoryProvider = localFileRepositoryProvider;
    this.setListRepositoryProvider = setListRepositoryProvider;
    this.bookmarkRepositoryProvider = bookmarkRepositoryProvider;
    this.lastVisitedRepositoryProvider = lastVisitedRepositoryProvider;
    this.advancedFilterRepositoryProvider = advancedFilterRepositoryProvider;
    this.lantatoSearchRepositoryProvider = lantatoSearchRepositoryProvider;
    this.newInstrumentRepositoryProvider = newInstrumentRepositoryProvider;
  }

  /**
   * Static wrapper around the constructor that takes the same arguments in the same order.
   */
  public static OmniSearchEngineObjectBox_Factory create(
      Provider<FavoriteSearchRepository> favoriteSearchRepositoryProvider,
      Provider<LocalFileRepository> localFileRepositoryProvider,
      Provider<SetListRepository> setListRepositoryProvider,
      Provider<BookmarkRepository> bookmarkRepositoryProvider,
      Provider<LastVisitedRepository> lastVisitedRepositoryProvider,
      Provider<AdvancedFilterRepository> advancedFilterRepositoryProvider,
      Provider<LantatoSearchRepository> lantatoSearchRepositoryProvider,
      Provider<NewInstrumentRepository> newInstrumentRepositoryProvider) {
    return new OmniSearchEngineObjectBox_Factory(
        favoriteSearchRepositoryProvider, localFileRepositoryProvider, setListRepositoryProvider, bookmarkRepositoryProvider, lastVisitedRepositoryProvider, advancedFilterRepositoryProvider, lantatoSearchRepositoryProvider, newInstrumentRepositoryProvider);
  }

  
  /**
   * Lets a caller that already has all eight repositories build the engine without providers. The
   * argument order matches the constructor's.
   */
  public static OmniSearchEngineObjectBox newInstance(
      FavoriteSearchRepository favoriteSearchRepository, LocalFileRepository localFileRepository,
      SetListRepository setListRepository, BookmarkRepository bookmarkRepository,
      LastVisitedRepository lastVisitedRepository,
      AdvancedFilterRepository advancedFilterRepository,
      LantatoSearchRepository lantatoSearchRepository,
      NewInstrumentRepository newInstrumentRepository) {
    return new OmniSearchEngineObjectBox(favoriteSearchRepository, localFileRepository, setListRepository, bookmarkRepository, lastVisitedRepository, advancedFilterRepository, lantatoSearchRepository, newInstrumentRepository);
  }

  @Override
  public OmniSearchEngineObjectBox get() {
    // Java evaluates the arguments left to right, so the providers are asked in field order, each
    // once per call.
    return newInstance(favoriteSearchRepositoryProvider.get(), localFileRepositoryProvider.get(), setListRepositoryProvider.get(), bookmarkRepositoryProvider.get(), lastVisitedRepositoryProvider.get(), advancedFilterRepositoryProvider.get(), lantatoSearchRepositoryProvider.get(), newInstrumentRepositoryProvider.get());
  }
}
