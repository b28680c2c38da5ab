/*
 * Stores a Lazy SetListWithScorePresenter into the fragment's daggerPresenter field. The presenter
 * itself is created only on the first get() call on that Lazy.
 */
package com.lantato.app.presentation.pdf.viewer.popups.setlist.include;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SetListWithScorePopupFragment_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.pdf.viewer.popups.setlist.include.SetListWithScorePopupFragment.daggerPresenter")
  public static void injectPresenter(SetListWithScorePopupFragment instance,
      Lazy<SetListWithScorePresenter> presenterLazy) {
    instance.daggerPresenter = presenterLazy;
  }
}
