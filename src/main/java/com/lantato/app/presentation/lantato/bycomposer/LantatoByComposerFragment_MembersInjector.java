/*
 * Sets the fragment's daggerPresenter field to a lazy wrapper around the presenter provider, so
 * injection builds no presenter. The first get() on the wrapper builds one, and later calls reuse
 * it.
 */
package com.lantato.app.presentation.lantato.bycomposer;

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
public final class LantatoByComposerFragment_MembersInjector implements MembersInjector<LantatoByComposerFragment> {
  private final Provider<LantatoByComposerPresenter> daggerPresenterProvider;

  public LantatoByComposerFragment_MembersInjector(Provider<LantatoByComposerPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  @Override
  public void injectMembers(LantatoByComposerFragment instance) {
    // DoubleCheck.lazy caches the first result, so repeated get() calls on one fragment return the
    // same presenter even if the provider makes a new object each time.
    injectPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  @InjectedFieldSignature("com.lantato.app.presentation.lantato.bycomposer.LantatoByComposerFragment.daggerPresenter")
  public static void injectPresenter(LantatoByComposerFragment instance,
      Lazy<LantatoByComposerPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
