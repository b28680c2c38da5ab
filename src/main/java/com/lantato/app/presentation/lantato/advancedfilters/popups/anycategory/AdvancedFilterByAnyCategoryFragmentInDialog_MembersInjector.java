/*
 * Provides a static setter that writes the lazily built presenter straight into the fragment's
 * daggerPresenter field, which must therefore be reachable from this package.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.anycategory;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class AdvancedFilterByAnyCategoryFragmentInDialog_MembersInjector implements MembersInjector<AdvancedFilterByAnyCategoryFragmentInDialog> {
  // The presenter comes wrapped in Lazy, so nothing is built here; the presenter is created on the
  // first Lazy.get call and reused by later ones.
  @InjectedFieldSignature("com.lantato.app.presentation.lantato.advancedfilters.popups.anycategory.AdvancedFilterByAnyCategoryFragmentInDialog.daggerPresenter")
  public static void injectDaggerPresenter(
      AdvancedFilterByAnyCategoryFragmentInDialog instance,
      Lazy<AdvancedFilterByAnyCategoryPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }

  @Override
  public void injectMembers(AdvancedFilterByAnyCategoryFragmentInDialog instance) {
  }
}
