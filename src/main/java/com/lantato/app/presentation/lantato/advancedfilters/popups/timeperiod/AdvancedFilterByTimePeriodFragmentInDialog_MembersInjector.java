/*
 * Field-injection helpers for AdvancedFilterByTimePeriodFragmentInDialog. The overridden
 * injectMembers does nothing to the instance, and the static injectPresenter places a Lazy
 * presenter into the fragment's daggerPresenter field.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.timeperiod;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AdvancedFilterByTimePeriodFragmentInDialog_MembersInjector implements MembersInjector<AdvancedFilterByTimePeriodFragmentInDialog> {
  @Override
  public void injectMembers(AdvancedFilterByTimePeriodFragmentInDialog instance) {
  }

  /**
   * Injects the provided {@code daggerPresenter} instance into the
   * {@code AdvancedFilterByTimePeriodFragmentInDialog.daggerPresenter} field.
   */
  @InjectedFieldSignature("com.lantato.app.presentation.lantato.advancedfilters.popups.timeperiod.AdvancedFilterByTimePeriodFragmentInDialog.daggerPresenter")
  public static void injectPresenter(AdvancedFilterByTimePeriodFragmentInDialog instance,
      Lazy<AdvancedFilterByTimePeriodPresenter> daggerPresenter) {
    // Only the Lazy handle is stored here. Its first get() builds the presenter, and repeated
    // get() calls hand back that same object.
    instance.daggerPresenter = daggerPresenter;
  }
}
