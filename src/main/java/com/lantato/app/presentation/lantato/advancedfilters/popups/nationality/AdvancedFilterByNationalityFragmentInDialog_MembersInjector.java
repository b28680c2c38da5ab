/*
 * Holds the field-injection helpers for AdvancedFilterByNationalityFragmentInDialog. injectMembers
 * leaves the instance unchanged, while the static injectPresenter stores a Lazy presenter into the
 * fragment's daggerPresenter field.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.nationality;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AdvancedFilterByNationalityFragmentInDialog_MembersInjector implements MembersInjector<AdvancedFilterByNationalityFragmentInDialog> {
  @Override
  public void injectMembers(AdvancedFilterByNationalityFragmentInDialog instance) {
  }

  /**
   * Injects the provided {@code daggerPresenter} instance into the
   * {@code AdvancedFilterByNationalityFragmentInDialog.daggerPresenter} field.
   */
  @InjectedFieldSignature("com.lantato.app.presentation.lantato.advancedfilters.popups.nationality.AdvancedFilterByNationalityFragmentInDialog.daggerPresenter")
  public static void injectPresenter(AdvancedFilterByNationalityFragmentInDialog instance,
      Lazy<AdvancedFilterByNationalityPresenter> daggerPresenter) {
    // A Lazy is stored, not a presenter, so nothing is built here. The presenter is created on the
    // first get() call, and later calls return that same instance.
    instance.daggerPresenter = daggerPresenter;
  }
}
