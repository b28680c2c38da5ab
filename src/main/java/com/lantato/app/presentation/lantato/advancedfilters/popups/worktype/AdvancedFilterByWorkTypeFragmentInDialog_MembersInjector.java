/*
 * Sets dependencies on AdvancedFilterByWorkTypeFragmentInDialog. Only daggerPresenter is written,
 * and only by the static injectPresenter; the injectMembers override sets nothing.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.worktype;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AdvancedFilterByWorkTypeFragmentInDialog_MembersInjector implements MembersInjector<AdvancedFilterByWorkTypeFragmentInDialog> {
  @Override
  public void injectMembers(AdvancedFilterByWorkTypeFragmentInDialog instance) {
  }

  @InjectedFieldSignature("com.lantato.app.presentation.lantato.advancedfilters.popups.worktype.AdvancedFilterByWorkTypeFragmentInDialog.daggerPresenter")
  public static void injectPresenter(AdvancedFilterByWorkTypeFragmentInDialog instance,
      Lazy<AdvancedFilterByWorkTypePresenter> presenter) {
    // Keeps the Lazy handle rather than a presenter, so the presenter is resolved on the
    // fragment's first get() call instead of during injection.
    instance.daggerPresenter = presenter;
  }
}
