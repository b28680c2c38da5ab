/*
 * Produces LantatoApiRepository objects for Dagger by gathering a Context, the user and
 * current-server repositories, the LANTATOApi2 client and the subscription repository. get()
 * resolves those providers in a fixed sequence and routes the results through the static
 * newInstance, which performs the actual constructor call. No caching happens here, so each get()
 * yields a distinct repository.
 */
package com.lantato.data.repository;

import android.content.Context;

import com.lantato.data.api.LANTATOApi2;
import com.lantato.data.repository.subscription.SubscriptionRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Assembles LantatoApiRepository from five providers, including the user, current-server and
 * subscription repositories. The factory never calls them before get().
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LantatoApiRepository_Factory implements Factory<LantatoApiRepository> {
  /**
   * Five final fields, one per constructor parameter, fixed once the factory exists.
   */
  private final Provider<Context> contextProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CurrentServerRepository> currentServerRepositoryProvider;

  private final Provider<LANTATOApi2> lantatoApi2Provider;

  private final Provider<SubscriptionRepository> subscriptionRepositoryProvider;

  public LantatoApiRepository_Factory(Provider<Context> contextProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CurrentServerRepository> currentServerRepositoryProvider,
      Provider<LANTATOApi2> lantatoApi2Provider,
      Provider<SubscriptionRepository> subscriptionRepositoryProvider) {
    this.contextProvider = contextProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.currentServerRepositoryProvider = currentServerRepositoryProvider;
    this.lantatoApi2Provider = lantatoApi2Provider;
    this.subscriptionRepositoryProvider = subscriptionRepositoryProvider;
  }

  @Override
  public LantatoApiRepository get() {
    // The lookups run context, user, current server, API, subscription. For example, if
    // currentServerRepositoryProvider throws, contextProvider and userRepositoryProvider have
    // already been called, while the API and subscription providers are never reached and no
    // repository is returned.
    return newInstance(contextProvider.get(), userRepositoryProvider.get(), currentServerRepositoryProvider.get(), lantatoApi2Provider.get(), subscriptionRepositoryProvider.get());
  }

  /**
   * The argument order matches LantatoApiRepository's constructor; keep the two lists aligned when
   * adding a dependency.
   */
  public static LantatoApiRepository newInstance(Context context, UserRepository userRepository,
      CurrentServerRepository currentServerRepository, LANTATOApi2 lantatoApi2,
      SubscriptionRepository subscriptionRepository) {
    return new LantatoApiRepository(context, userRepository, currentServerRepository, lantatoApi2, subscriptionRepository);
  }
}
