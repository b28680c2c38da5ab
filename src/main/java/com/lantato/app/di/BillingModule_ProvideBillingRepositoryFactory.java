/*
 * Supplies a BillingRepository by passing the store flavor, a Context and both Google and Amazon
 * repositories to the BillingModule singleton. The four providers are held from construction and
 * resolved only when get runs. The static create and provideBillingRepository methods allow
 * building the factory, or computing a value directly, without an instance. Unlike most factories
 * here, no non-null check wraps the module call, and the result is declared nullable.
 */
package com.lantato.app.di;

import android.content.Context;

import com.lantato.app.domain.StoreFlavor;
import com.lantato.data.repository.subscription.AmazonBillingRepository;
import com.lantato.data.repository.subscription.BillingRepository;
import com.lantato.data.repository.subscription.GoogleBillingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.jetbrains.annotations.Nullable;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BillingModule_ProvideBillingRepositoryFactory implements Factory<BillingRepository> {
  private Provider<StoreFlavor> flavorProvider;

  private Provider<Context> contextProvider;

  private Provider<GoogleBillingRepository> googleRepositoryProvider;

  private Provider<AmazonBillingRepository> amazonRepositoryProvider;

  public BillingModule_ProvideBillingRepositoryFactory(
      Provider<StoreFlavor> flavorProvider,
      Provider<Context> contextProvider,
      Provider<GoogleBillingRepository> googleRepositoryProvider,
      Provider<AmazonBillingRepository> amazonRepositoryProvider) {
    this.flavorProvider = flavorProvider;
    this.contextProvider = contextProvider;
    this.googleRepositoryProvider = googleRepositoryProvider;
    this.amazonRepositoryProvider = amazonRepositoryProvider;
  }

  /**
   * Static entry point equivalent to the constructor; it keeps the four providers without
   * resolving any of them yet.
   */
  public static BillingModule_ProvideBillingRepositoryFactory create(
      Provider<StoreFlavor> flavorProvider,
      Provider<Context> contextProvider,
      Provider<GoogleBillingRepository> googleRepositoryProvider,
      Provider<AmazonBillingRepository> amazonRepositoryProvider) {
    return new BillingModule_ProvideBillingRepositoryFactory(
        flavorProvider, contextProvider, googleRepositoryProvider, amazonRepositoryProvider);
  }

  @Override
  @Nullable
  public BillingRepository get() {
    // All four providers are resolved on every call, so both the Google and the Amazon repository
    // are obtained before the module picks a result.
    return provideBillingRepository(flavorProvider.get(), contextProvider.get(), googleRepositoryProvider.get(), amazonRepositoryProvider.get());
  }

  @Nullable
  public static BillingRepository provideBillingRepository(StoreFlavor flavor, Context context,
      GoogleBillingRepository googleRepository, AmazonBillingRepository amazonRepository) {
    // The module's return value is passed through unchecked, so callers of get must handle a null
    // BillingRepository.
    return BillingModule.INSTANCE.provideBillingRepository(flavor, context, googleRepository, amazonRepository);
  }
}
