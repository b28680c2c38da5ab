/*
 * Provides a static setter that writes the fragment's lazily resolved presenter handle into its
 * field. The instance injectMembers has an empty body, so that field receives a value only through
 * the static method.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.add;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AdvancedFilterAddChamberGroupFragmentInDialog_MembersInjector implements MembersInjector<AdvancedFilterAddChamberGroupFragmentInDialog> {
  public AdvancedFilterAddChamberGroupFragmentInDialog_MembersInjector() {
  }

  @Override
  public void injectMembers(AdvancedFilterAddChamberGroupFragmentInDialog instance) {
    // Fields are set through the static inject method below.
  }

  @InjectedFieldSignature("com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.add.AdvancedFilterAddChamberGroupFragmentInDialog.daggerPresenter")
  public static void injectPresenter(AdvancedFilterAddChamberGroupFragmentInDialog instance,
      Lazy<AdvancedFilterAddChamberGroupPresenter> daggerPresenter) {
    // Stores the dagger.Lazy wrapper, so the presenter is built on the first get() call on it and
    // reused afterwards.
    instance.daggerPresenter = daggerPresenter;
  }
}
