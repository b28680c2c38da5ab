/*
 * Sets the nationality fragment's daggerPresenter field to a DoubleCheck lazy wrapper around the
 * presenter provider. Nothing is created during injection, and the first get() on the field builds
 * the presenter that later calls reuse.
 */
package com.lantato.app.presentation.lantato.bynationality;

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
public final class LantatoByNationalityFragment_MembersInjector implements MembersInjector<LantatoByNationalityFragment> {
  /**
   * Held as a provider rather than an instance, so the presenter's dependencies are not resolved
   * when this injector is built.
   */
  private final Provider<LantatoByNationalityPresenter> daggerPresenterProvider;

  public LantatoByNationalityFragment_MembersInjector(Provider<LantatoByNationalityPresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  @Override
  public void injectMembers(LantatoByNationalityFragment instance) {
    injectPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  @InjectedFieldSignature("com.lantato.app.presentation.lantato.bynationality.LantatoByNationalityFragment.daggerPresenter")
  public static void injectPresenter(LantatoByNationalityFragment instance,
      Lazy<LantatoByNationalityPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
