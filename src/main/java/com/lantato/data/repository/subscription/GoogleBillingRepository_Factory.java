/*
 * Builds GoogleBillingRepository objects from five providers: context, foreground activity
 * repository, subscription repository, API repository and user repository. The constructor only
 * stores the providers. get() resolves each one and forwards the values through newInstance() to
 * the repository constructor. No instance is cached here, so each get() call constructs a new
 * repository from whatever the providers return at that moment.
 */
package com.lantato.data.repository.subscription;

import android.content.Context;

import com.lantato.data.repository.ForegroundActivityRepository;
import com.lantato.data.repository.LantatoApiRepository;
import com.lantato.data.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GoogleBillingRepository_Factory implements Factory<GoogleBillingRepository> {
  // No provider is resolved while the factory is being built; each is called only inside get().
  private Provider<Context> contextProvider;

  private Provider<ForegroundActivityRepository> foregroundActivityRepositoryProvider;

  private Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  private Provider<LantatoApiRepository> lantatoApiRepositoryProvider;

  private Provider<UserRepository> userRepositoryProvider;

  public GoogleBillingRepository_Factory(
      Provider<Context> contextProvider,
      Provider<ForegroundActivityRepository> foregroundActivityRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<LantatoApiRepository> lantatoApiRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.foregroundActivityRepositoryProvider = foregroundActivityRepositoryProvider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
    this.lantatoApiRepositoryProvider = lantatoApiRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  // Thin static wrapper over the constructor; it validates nothing, so a null provider only
  // surfaces as a NullPointerException on the first get().
  public static GoogleBillingRepository_Factory create(
      Provider<Context> contextProvider,
      Provider<ForegroundActivityRepository> foregroundActivityRepositoryProvider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider,
      Provider<LantatoApiRepository> lantatoApiRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new GoogleBillingRepository_Factory(
        contextProvider, foregroundActivityRepositoryProvider, subscriptionRepositoryProvider, lantatoApiRepositoryProvider, userRepositoryProvider);
  }

  @Override
  public GoogleBillingRepository get() {
    // The providers are called left to right in constructor-parameter order; an exception from one
    // stops the rest and prevents construction. The argument order must match newInstance(); the
    // three repository arguments have different types, so a mismatch would not compile.
    return newInstance(contextProvider.get(), foregroundActivityRepositoryProvider.get(), subscriptionRepositoryProvider.get(), lantatoApiRepositoryProvider.get(), userRepositoryProvider.get());
  }

  // Direct construction path for callers that already have all five dependencies, bypassing the
  // providers.
  public static GoogleBillingRepository newInstance(Context context,
      ForegroundActivityRepository foregroundActivityRepository,
      SubscriptionRepository subscriptionRepository, LantatoApiRepository lantatoApiRepository,
      UserRepository userRepository) {
    return new GoogleBillingRepository(context, foregroundActivityRepository, subscriptionRepository, lantatoApiRepository, userRepository);
  }
}
