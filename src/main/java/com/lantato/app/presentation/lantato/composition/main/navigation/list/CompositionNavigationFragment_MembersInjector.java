/*
 * Provides the two field-injection steps for CompositionNavigationFragment, each assigning one
 * field directly, so those fields must be visible from this package; injectMembers itself has an
 * empty body.
 */
package com.lantato.app.presentation.lantato.composition.main.navigation.list;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CompositionNavigationFragment_MembersInjector implements MembersInjector<CompositionNavigationFragment> {
  @Override
  public void injectMembers(CompositionNavigationFragment instance) {
  }

  @InjectedFieldSignature("com.lantato.app.presentation.lantato.composition.main.navigation.list.CompositionNavigationFragment.navigationAdapter")
  public static void injectAdapter(CompositionNavigationFragment instance,
      CompositionNavigationAdapter adapter) {
    // The adapter is stored as a ready instance, unlike the presenter below, which is wrapped in a
    // Lazy.
    instance.navigationAdapter = adapter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.lantato.composition.main.navigation.list.CompositionNavigationFragment.daggerPresenter")
  public static void injectPresenter(CompositionNavigationFragment instance,
      Lazy<CompositionNavigationPresenter> presenter) {
    // Holding a dagger Lazy means the presenter is built only when the fragment first calls get on
    // it.
    instance.daggerPresenter = presenter;
  }
}
