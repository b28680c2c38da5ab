/*
 * Turns five providers into AdvancedFilterInteractor instances when Dagger asks for one. The
 * providers are stored at construction and stay unresolved until get runs. get then reads them one
 * after another and passes the values to newInstance, whose only job is to call the interactor
 * constructor in the same argument order. The factory keeps no reference to any interactor it
 * builds, so each get call produces a new one.
 */
package com.lantato.app.domain.advancedfilter;

import com.lantato.app.domain.LantatoInteractor;
import com.lantato.app.domain.sync.SyncInteractor;
import com.lantato.data.repository.AdvancedFilterCacheRepository;
import com.lantato.data.repository.AdvancedFilterRepository;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for AdvancedFilterInteractor. It combines the schedulers, the sync interactor,
 * LantatoInteractor, and both AdvancedFilterCacheRepository and AdvancedFilterRepository.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AdvancedFilterInteractor_Factory implements Factory<AdvancedFilterInteractor> {
  /**
   * Provider fields are not resolved here; each one is read once per get call.
   */
  private Provider<AppSchedulers> appSchedulers;

  private Provider<SyncInteractor> syncInteractor;

  private Provider<LantatoInteractor> lantatoInteractor;

  /**
   * The cache repository and the plain repository are kept as two separate providers, and the
   * constructor receives the cache repository before the plain one.
   */
  private Provider<AdvancedFilterCacheRepository> advancedFilterCacheRepository;

  private Provider<AdvancedFilterRepository> advancedFilterRepository;

  public AdvancedFilterInteractor_Factory(Provider<AppSchedulers> appSchedulers,
                                          Provider<SyncInteractor> syncInteractor,
                                          Provider<LantatoInteractor> lantatoInteractor,
                                          Provider<AdvancedFilterCacheRepository> advancedFilterCacheRepository,
                                          Provider<AdvancedFilterRepository> advancedFilterRepository) {
    this.appSchedulers = appSchedulers;
    this.syncInteractor = syncInteractor;
    this.lantatoInteractor = lantatoInteractor;
    this.advancedFilterCacheRepository = advancedFilterCacheRepository;
    this.advancedFilterRepository = advancedFilterRepository;
  }

  /**
   * A static wrapper around the constructor with identical parameters in identical order.
   */
  public static AdvancedFilterInteractor_Factory create(Provider<AppSchedulers> appSchedulers,
                                                        Provider<SyncInteractor> syncInteractor,
                                                        Provider<LantatoInteractor> lantatoInteractor,
                                                        Provider<AdvancedFilterCacheRepository> advancedFilterCacheRepository,
                                                        Provider<AdvancedFilterRepository> advancedFilterRepository) {
    return new AdvancedFilterInteractor_Factory(appSchedulers, syncInteractor, lantatoInteractor, advancedFilterCacheRepository, advancedFilterRepository);
  }

  @Override
  public AdvancedFilterInteractor get() {
    // Arguments are evaluated left to right: schedulers, sync interactor, LantatoInteractor, cache
    // repository, then repository. If one provider throws, the providers after it are not called
    // and no interactor is built.
    return newInstance(appSchedulers.get(), syncInteractor.get(), lantatoInteractor.get(), advancedFilterCacheRepository.get(), advancedFilterRepository.get());
  }

  /**
   * Builds the interactor directly, without providers. Keep the argument order aligned with the
   * AdvancedFilterInteractor constructor whenever either one changes.
   */
  public static AdvancedFilterInteractor newInstance(AppSchedulers appSchedulers,
                                                     SyncInteractor syncInteractor,
                                                     LantatoInteractor lantatoInteractor,
                                                     AdvancedFilterCacheRepository advancedFilterCacheRepository,
                                                     AdvancedFilterRepository advancedFilterRepository) {
    return new AdvancedFilterInteractor(
      appSchedulers,
      syncInteractor,
      lantatoInteractor,
      advancedFilterCacheRepository,
      advancedFilterRepository);
  }
}
