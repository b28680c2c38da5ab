/*
 * Makes TestAdvancedFiltersApi objects for Dagger from a single AdvancedFilterRepository provider.
 * create stores the provider, get resolves it, and newInstance passes the repository to the
 * constructor.
 */
package com.lantato.app.domain.advancedfilter;

import com.lantato.data.repository.AdvancedFilterRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TestAdvancedFiltersApi_Factory implements Factory<TestAdvancedFiltersApi> {
  private Provider<AdvancedFilterRepository> advancedFilterRepository;

  public TestAdvancedFiltersApi_Factory(
      Provider<AdvancedFilterRepository> advancedFilterRepository) {
    this.advancedFilterRepository = advancedFilterRepository;
  }

  public static TestAdvancedFiltersApi_Factory create(
      Provider<AdvancedFilterRepository> advancedFilterRepository) {
    return new TestAdvancedFiltersApi_Factory(advancedFilterRepository);
  }

  @Override
  public TestAdvancedFiltersApi get() {
    // The repository is resolved on each call, and each call returns a new TestAdvancedFiltersApi.
    return newInstance(advancedFilterRepository.get());
  }

  public static TestAdvancedFiltersApi newInstance(
      AdvancedFilterRepository advancedFilterRepository) {
    return new TestAdvancedFiltersApi(advancedFilterRepository);
  }
}
