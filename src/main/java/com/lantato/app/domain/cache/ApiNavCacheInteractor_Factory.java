/*
 * Builds ApiNavCacheInteractor objects for Dagger from five providers: the navigation cache
 * repository, the time repository, the schedulers, the page counters repository and the new
 * instrument repository. It has no static create method, so the factory is built through its
 * public constructor, and it keeps only the providers. get reads each provider once, in
 * declaration order, and forwards the values to newInstance, which calls the interactor
 * constructor in the same order.
 */
package com.lantato.app.domain.cache;

import com.lantato.data.repository.ApiNavCacheRepository;
import com.lantato.data.repository.ApiNavPageCountersRepository;
import com.lantato.data.repository.NewInstrumentRepository;
import com.lantato.data.repository.TimeRepository;
import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ApiNavCacheInteractor_Factory implements Factory<ApiNavCacheInteractor> {
  /**
   * Each provider is resolved per get call, and nothing is cached in the factory.
   */
  private Provider<ApiNavCacheRepository> apiNavCacheRepository;

  private Provider<TimeRepository> timeRepository;

  private Provider<AppSchedulers> appSchedulers;

  private Provider<ApiNavPageCountersRepository> apiNavPageCountersRepository;

  private Provider<NewInstrumentRepository> newInstrumentRepository;

  public ApiNavCacheInteractor_Factory(Provider<ApiNavCacheRepository> apiNavCacheRepository,
                                       Provider<TimeRepository> timeRepository,
                                       Provider<AppSchedulers> appSchedulers,
                                       Provider<ApiNavPageCountersRepository> apiNavPageCountersRepository,
                                       Provider<NewInstrumentRepository> newInstrumentRepository) {
    this.apiNavCacheRepository = apiNavCacheRepository;
    this.timeRepository = timeRepository;
    this.appSchedulers = appSchedulers;
    this.apiNavPageCountersRepository = apiNavPageCountersRepository;
    this.newInstrumentRepository = newInstrumentRepository;
  }

  @Override
  public ApiNavCacheInteractor get() {
    // Returns a fresh interactor on each call. The schedulers come third, between time and page
    // counters, which matches the constructor's parameter order.
    return newInstance(apiNavCacheRepository.get(), timeRepository.get(), appSchedulers.get(), apiNavPageCountersRepository.get(), newInstrumentRepository.get());
  }

  /**
   * Forwards its arguments positionally to the constructor. When the interactor's constructor
   * changes, this signature and get must change with it.
   */
  public static ApiNavCacheInteractor newInstance(ApiNavCacheRepository apiNavCacheRepository,
                                                  TimeRepository timeRepository,
                                                  AppSchedulers appSchedulers,
                                                  ApiNavPageCountersRepository apiNavPageCountersRepository,
                                                  NewInstrumentRepository newInstrumentRepository) {
    return new ApiNavCacheInteractor(apiNavCacheRepository, timeRepository, appSchedulers, apiNavPageCountersRepository, newInstrumentRepository);
  }
}
