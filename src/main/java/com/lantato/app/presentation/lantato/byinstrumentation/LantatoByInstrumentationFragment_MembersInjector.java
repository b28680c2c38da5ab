/*
 * Hands the fragment a lazy handle to its presenter, not a presenter. injectMembers wraps the
 * provider in DoubleCheck.lazy and stores the wrapper in daggerPresenter. The presenter is built
 * on the first get() of that field, and later get() calls return that same instance.
 */
package com.lantato.app.presentation.lantato.byinstrumentation;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Fills the fragment's presenter field.
 */
@DaggerGenerated
@QualifierMetadata
public final class LantatoByInstrumentationFragment_MembersInjector implements MembersInjector<LantatoByInstrumentationFragment> {
  private final Provider<LantatoByInstrumentationPresenter> daggerPresenterProvider;

  public LantatoByInstrumentationFragment_MembersInjector(Provider<LantatoByInstrumentationPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  @Override
  public void injectMembers(LantatoByInstrumentationFragment instance) {
    // Each call wraps the provider in a new Lazy, so each injected fragment caches its own result.
    injectPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  @InjectedFieldSignature("com.lantato.app.presentation.lantato.byinstrumentation.LantatoByInstrumentationFragment.daggerPresenter")
  public static void injectPresenter(LantatoByInstrumentationFragment instance,
      Lazy<LantatoByInstrumentationPresenter> presenter) {
    // Writes the field directly, so daggerPresenter must be visible from this package.
    instance.daggerPresenter = presenter;
  }
}
