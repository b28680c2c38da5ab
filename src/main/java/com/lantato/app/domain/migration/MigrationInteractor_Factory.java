/*
 * Builds MigrationInteractor instances. The constructor only stores eighteen providers: shared
 * preferences, the networking repository and sixteen migration steps, Migration0To1 through
 * Migration15To16, in ascending order. Each call to get() asks every provider for a value and
 * hands the results to newInstance, which calls the MigrationInteractor constructor. Nothing is
 * cached here, so each get() yields a new MigrationInteractor built from whatever the providers
 * return at that moment.
 */
package com.lantato.app.domain.migration;

import android.content.SharedPreferences;

import com.lantato.data.repository.NetworkingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The empty scope and qualifier metadata record that this binding has no scope annotation and no
 * qualifier.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MigrationInteractor_Factory implements Factory<MigrationInteractor> {
  /**
   * Supplies the SharedPreferences passed first to the interactor; it is asked on every get(), not
   * when the factory is built.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  /**
   * Supplies the NetworkingRepository, passed second, right before the migration steps.
   */
  private final Provider<NetworkingRepository> repositoryProvider;

  /**
   * One provider per migration step; the step names run without gaps from 0To1 to 15To16, and each
   * is passed at the position of its source version.
   */
  private final Provider<Migration0To1> migration0To1Provider;

  private final Provider<Migration1To2> migration1To2Provider;

  private final Provider<Migration2To3> migration2To3Provider;

  private final Provider<Migration3To4> migration3To4Provider;

  private final Provider<Migration4To5> migration4To5Provider;

  private final Provider<Migration5To6> migration5To6Provider;

  private final Provider<Migration6To7> migration6To7Provider;

  private final Provider<Migration7To8> migration7To8Provider;

  private final Provider<Migration8To9> migration8To9Provider;

  private final Provider<Migration9To10> migration9To10Provider;

  private final Provider<Migration10To11> migration10To11Provider;

  private final Provider<Migration11To12> migration11To12Provider;

  private final Provider<Migration12To13> migration12To13Provider;

  private final Provider<Migration13To14> migration13To14Provider;

  private final Provider<Migration14To15> migration14To15Provider;

  private final Provider<Migration15To16> migration15To16Provider;

  /**
   * Providers are only stored here and none is called, so a dependency that fails to build
   * surfaces later from get(), not from this constructor.
   */
  public MigrationInteractor_Factory(Provider<SharedPreferences> preferencesProvider,
      Provider<NetworkingRepository> repositoryProvider, Provider<Migration0To1> migration0To1Provider,
      Provider<Migration1To2> migration1To2Provider, Provider<Migration2To3> migration2To3Provider,
      Provider<Migration3To4> migration3To4Provider, Provider<Migration4To5> migration4To5Provider,
      Provider<Migration5To6> migration5To6Provider, Provider<Migration6To7> migration6To7Provider,
      Provider<Migration7To8> migration7To8Provider, Provider<Migration8To9> migration8To9Provider,
      Provider<Migration9To10> migration9To10Provider,
      Provider<Migration10To11> migration10To11Provider,
      Provider<Migration11To12> migration11To12Provider,
      Provider<Migration12To13> migration12To13Provider,
      Provider<Migration13To14> migration13To14Provider,
      Provider<Migration14To15> migration14To15Provider,
      Provider<Migration15To16> migration15To16Provider) {
    this.preferencesProvider = preferencesProvider;
    this.repositoryProvider = repositoryProvider;
    this.migration0To1Provider = migration0To1Provider;
    this.migration1To2Provider = migration1To2Provider;
    this.migration2To3Provider = migration2To3Provider;
    this.migration3To4Provider = migration3To4Provider;
    this.migration4To5Provider = migration4To5Provider;
    this.migration5To6Provider = migration5To6Provider;
    this.migration6To7Provider = migration6To7Provider;
    this.migration7To8Provider = migration7To8Provider;
    this.migration8To9Provider = migration8To9Provider;
    this.migration9To10Provider = migration9To10Provider;
    this.migration10To11Provider = migration10To11Provider;
    this.migration11To12Provider = migration11To12Provider;
    this.migration12To13Provider = migration12To13Provider;
    this.migration13To14Provider = migration13To14Provider;
    this.migration14To15Provider = migration14To15Provider;
    this.migration15To16Provider = migration15To16Provider;
  }

  /**
   * Java evaluates the arguments left to right, so preferences are resolved first and
   * Migration15To16 last; if any provider throws, the later providers are not asked and no
   * interactor is created.
   */
  @Override
  public MigrationInteractor get() {
    return newInstance(preferencesProvider.get(), repositoryProvider.get(), migration0To1Provider.get(), migration1To2Provider.get(), migration2To3Provider.get(), migration3To4Provider.get(), migration4To5Provider.get(), migration5To6Provider.get(), migration6To7Provider.get(), migration7To8Provider.get(), migration8To9Provider.get(), migration9To10Provider.get(), migration10To11Provider.get(), migration11To12Provider.get(), migration12To13Provider.get(), migration13To14Provider.get(), migration14To15Provider.get(), migration15To16Provider.get());
  }

  /**
   * Lets callers build the interactor from ready instances without going through providers; it
   * adds no checks, so every argument reaches the MigrationInteractor constructor as given.
   */
  public static MigrationInteractor newInstance(SharedPreferences preferences,
      NetworkingRepository repository, Migration0To1 migration0To1, Migration1To2 migration1To2,
      Migration2To3 migration2To3, Migration3To4 migration3To4, Migration4To5 migration4To5,
      Migration5To6 migration5To6, Migration6To7 migration6To7, Migration7To8 migration7To8,
      Migration8To9 migration8To9, Migration9To10 migration9To10, Migration10To11 migration10To11,
      Migration11To12 migration11To12, Migration12To13 migration12To13,
      Migration13To14 migration13To14, Migration14To15 migration14To15,
      Migration15To16 migration15To16) {
    return new MigrationInteractor(preferences, repository, migration0To1, migration1To2, migration2To3, migration3To4, migration4To5, migration5To6, migration6To7, migration7To8, migration8To9, migration9To10, migration10To11, migration11To12, migration12To13, migration13To14, migration14To15, migration15To16);
  }
}
