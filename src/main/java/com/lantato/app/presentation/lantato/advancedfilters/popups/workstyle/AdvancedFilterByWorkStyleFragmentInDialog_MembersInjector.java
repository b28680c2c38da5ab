/*
 * Sets dependencies on AdvancedFilterByWorkStyleFragmentInDialog. The one field written is
 * daggerPresenter, and it is written only by the static injectPresenter; injectMembers leaves the
 * instance as it is.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.workstyle;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AdvancedFilterByWorkStyleFragmentInDialog_MembersInjector implements MembersInjector<AdvancedFilterByWorkStyleFragmentInDialog> {
  @Override
  public void injectMembers(AdvancedFilterByWorkStyleFragmentInDialog instance) {
  }

  @InjectedFieldSignature("com.lantato.app.presentation.lantato.advancedfilters.popups.workstyle.AdvancedFilterByWorkStyleFragmentInDialog.daggerPresenter")
  public static void injectPresenter(AdvancedFilterByWorkStyleFragmentInDialog instance,
      Lazy<AdvancedFilterByWorkStylePresenter> presenter) {
    // Stores the Lazy handle itself, so the presenter is obtained on the fragment's first get()
    // call and not while injection runs.
    instance.daggerPresenter = presenter;
  }
}
