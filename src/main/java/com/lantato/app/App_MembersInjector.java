package com.lantato.app;

import androidx.hilt.work.HiltWorkerFactory;

import com.google.gson.Gson;
import com.lantato.app.presentation.debug.DebugOverlayCallback;
import com.lantato.core.analytics.Analytics;
import com.lantato.data.repository.AppConfigRepository;
import com.lantato.data.repository.AppearanceRepository;
import com.lantato.data.repository.ForegroundActivityRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class App_MembersInjector implements MembersInjector<App> {
  private final Provider<ForegroundActivityRepository> foregroundActivityRepositoryProvider;

  private final Provider<AppearanceRepository> appearanceRepositoryProvider;

  private final Provider<DebugOverlayCallback> debugOverlayCallbackProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<HiltWorkerFactory> hiltWorkerFactoryProvider;

  private final Provider<AppConfigRepository> appConfigRepositoryProvider;

  public App_MembersInjector(
      Provider<ForegroundActivityRepository> foregroundActivityRepositoryProvider,
      Provider<AppearanceRepository> appearanceRepositoryProvider,
      Provider<DebugOverlayCallback> debugOverlayCallbackProvider,
      Provider<Analytics> analyticsProvider, Provider<Gson> gsonProvider,
      Provider<HiltWorkerFactory> hiltWorkerFactoryProvider,
      Provider<AppConfigRepository> appConfigRepositoryProvider) {
    this.foregroundActivityRepositoryProvider = foregroundActivityRepositoryProvider;
    this.appearanceRepositoryProvider = appearanceRepositoryProvider;
    this.debugOverlayCallbackProvider = debugOverlayCallbackProvider;
    this.analyticsProvider = analyticsProvider;
    this.gsonProvider = gsonProvider;
    this.hiltWorkerFactoryProvider = hiltWorkerFactoryProvider;
    this.appConfigRepositoryProvider = appConfigRepositoryProvider;
  }

  @Override
  public void injectMembers(App instance) {
    injectForegroundActivityRepository(instance, foregroundActivityRepositoryProvider.get());
    injectAppearanceRepository(instance, appearanceRepositoryProvider.get());
    injectDebugOverlayCallback(instance, debugOverlayCallbackProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectGson(instance, gsonProvider.get());
    injectHiltWorkerFactory(instance, hiltWorkerFactoryProvider.get());
    injectAppConfigRepository(instance, appConfigRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.lantato.app.App.foregroundActivityRepository")
  public static void injectForegroundActivityRepository(App instance,
      ForegroundActivityRepository foregroundActivityRepository) {
    instance.foregroundActivityRepository = foregroundActivityRepository;
  }

  @InjectedFieldSignature("com.lantato.app.App.appearanceRepository")
  public static void injectAppearanceRepository(App instance,
      AppearanceRepository appearanceRepository) {
    instance.appearanceRepository = appearanceRepository;
  }

  @InjectedFieldSignature("com.lantato.app.App.debugOverlayCallback")
  public static void injectDebugOverlayCallback(App instance,
      DebugOverlayCallback debugOverlayCallback) {
    instance.debugOverlayCallback = debugOverlayCallback;
  }

  @InjectedFieldSignature("com.lantato.app.App.analytics")
  public static void injectAnalytics(App instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.lantato.app.App.gson")
  public static void injectGson(App instance, Gson gson) {
    instance.gson = gson;
  }

  @InjectedFieldSignature("com.lantato.app.App.hiltWorkerFactory")
  public static void injectHiltWorkerFactory(App instance, HiltWorkerFactory hiltWorkerFactory) {
    instance.hiltWorkerFactory = hiltWorkerFactory;
  }

  @InjectedFieldSignature("com.lantato.app.App.appConfigRepository")
  public static void injectAppConfigRepository(App instance,
      AppConfigRepository appConfigRepository) {
    instance.appConfigRepository = appConfigRepository;
  }
}
