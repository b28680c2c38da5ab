/*
 * Fills the injectable fields of CompositionInfoFragmentInDialog. injectMembers writes a new
 * adapter and a lazy presenter handle into fields the fragment exposes to this package. The static
 * setters let a caller set either field on its own, with any value, without going through a
 * provider.
 */
package com.lantato.app.presentation.lantato.composition.popup.composition;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CompositionInfoFragmentInDialog_MembersInjector implements MembersInjector<CompositionInfoFragmentInDialog> {
  private final Provider<CompositionInfoPresenter> presenterProvider;

  public CompositionInfoFragmentInDialog_MembersInjector(
      Provider<CompositionInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CompositionInfoFragmentInDialog instance) {
    // The adapter is constructed directly rather than taken from a provider, so every injection
    // gets its own instance.
    injectAdapter(instance, new CompositionInfoAdapter());
    // DoubleCheck.lazy wraps the provider, so the presenter is built on the first get() and that
    // same object is returned afterwards, not at injection time.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  @InjectedFieldSignature("com.lantato.app.presentation.lantato.composition.popup.composition.CompositionInfoFragmentInDialog.compositionInfoAdapter")
  public static void injectAdapter(CompositionInfoFragmentInDialog instance,
      CompositionInfoAdapter adapter) {
    instance.compositionInfoAdapter = adapter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.lantato.composition.popup.composition.CompositionInfoFragmentInDialog.daggerPresenter")
  public static void injectPresenter(CompositionInfoFragmentInDialog instance,
      Lazy<CompositionInfoPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
