/*
 * Holds the field-injection step for CompositionPageFragment: injectPresenter stores a dagger Lazy
 * in daggerPresenter, and the interface method injectMembers has an empty body.
 */
package com.lantato.app.presentation.lantato.composition.main.navigation;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class CompositionPageFragment_MembersInjector implements MembersInjector<CompositionPageFragment> {
  @Override
  public void injectMembers(CompositionPageFragment instance) {
  }

  @InjectedFieldSignature("com.lantato.app.presentation.lantato.composition.main.navigation.CompositionPageFragment.daggerPresenter")
  public static void injectPresenter(CompositionPageFragment instance,
      Lazy<CompositionPagePresenter> presenter) {
    // Storing the Lazy rather than a presenter defers building CompositionPagePresenter until the
    // fragment first calls get on it.
    instance.daggerPresenter = presenter;
  }
}
