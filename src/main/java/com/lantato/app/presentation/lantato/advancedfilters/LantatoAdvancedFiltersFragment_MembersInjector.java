/*
 * Sets the fragment's daggerPresenter field to a Dagger Lazy, so the
 * LantatoAdvancedFiltersPresenter and its dependencies are built only when the fragment first
 * calls get on it.
 */
package com.lantato.app.presentation.lantato.advancedfilters;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LantatoAdvancedFiltersFragment_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.lantato.advancedfilters.LantatoAdvancedFiltersFragment.daggerPresenter")
  public static void injectPresenter(LantatoAdvancedFiltersFragment instance,
      Lazy<LantatoAdvancedFiltersPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
