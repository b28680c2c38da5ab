/*
 * Holds static setters that write the fragment's adapter and its lazily resolved presenter handle
 * straight into the fragment's fields. The instance injectMembers has an empty body, so those
 * fields receive values only through calls to the two static methods.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AdvancedFilterByChamberGroupFragmentInDialog_MembersInjector implements MembersInjector<AdvancedFilterByChamberGroupFragmentInDialog> {
  public AdvancedFilterByChamberGroupFragmentInDialog_MembersInjector() {
  }

  @Override
  public void injectMembers(AdvancedFilterByChamberGroupFragmentInDialog instance) {
    // Fields are set through the static inject methods below.
  }

  @InjectedFieldSignature("com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.AdvancedFilterByChamberGroupFragmentInDialog.adapter")
  public static void injectAdapter(
      AdvancedFilterByChamberGroupFragmentInDialog instance,
      AdvancedFilterByChamberGroupAdapter adapter) {
    // A plain field write, so a second call replaces the adapter set by the first.
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup.AdvancedFilterByChamberGroupFragmentInDialog.daggerPresenter")
  public static void injectPresenter(AdvancedFilterByChamberGroupFragmentInDialog instance,
      Lazy<AdvancedFilterByChamberGroupPresenter> daggerPresenter) {
    // Stores the dagger.Lazy wrapper rather than a presenter. The presenter is built on the first
    // get() call on the wrapper and the same one is returned afterwards, not when the fragment is
    // injected.
    instance.daggerPresenter = daggerPresenter;
  }
}
