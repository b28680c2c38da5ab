/*
 * Static setters that store a fragment's dependencies directly into its fields.
 */
package com.lantato.app.presentation.settings.language;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LanguageFragment_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.settings.language.LanguageFragment.adapter")
  public static void injectAdapter(LanguageFragment instance,
      LanguagesRecyclerViewAdapter adapter) {
    // Plain field store; no null check is made.
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.settings.language.LanguageFragment.daggerPresenter")
  public static void injectDaggerPresenter(LanguageFragment instance,
      Lazy<LanguagePresenter> daggerPresenter) {
    // Stores the Lazy wrapper itself, so no LanguagePresenter is built until the fragment first
    // calls get on it.
    instance.daggerPresenter = daggerPresenter;
  }
}
