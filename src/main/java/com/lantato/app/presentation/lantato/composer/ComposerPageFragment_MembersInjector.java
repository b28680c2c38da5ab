/*
 * Static setter that stores a dagger Lazy wrapper of the presenter into the fragment's
 * daggerPresenter field. The presenter is not built when this runs; it is built the first time the
 * Lazy's get is called.
 */
package com.lantato.app.presentation.lantato.composer;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComposerPageFragment_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.lantato.composer.ComposerPageFragment.daggerPresenter")
  public static void injectPresenter(ComposerPageFragment instance,
      Lazy<ComposerPagePresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
