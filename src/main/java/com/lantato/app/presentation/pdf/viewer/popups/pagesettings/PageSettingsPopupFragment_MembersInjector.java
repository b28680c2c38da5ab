/*
 * Gives PageSettingsPopupFragment a Dagger Lazy presenter through injectPresenter. The presenter
 * is built on the first Lazy.get() call, and that same instance is returned afterwards.
 */
package com.lantato.app.presentation.pdf.viewer.popups.pagesettings;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class PageSettingsPopupFragment_MembersInjector implements MembersInjector<PageSettingsPopupFragment> {
  @InjectedFieldSignature("com.lantato.app.presentation.pdf.viewer.popups.pagesettings.PageSettingsPopupFragment.daggerPresenter")
  public static void injectPresenter(PageSettingsPopupFragment instance,
      Lazy<PageSettingsPresenter> daggerPresenter) {
    // Stores only the Lazy wrapper; no presenter is constructed here.
    instance.daggerPresenter = daggerPresenter;
  }

  @Override
  public void injectMembers(PageSettingsPopupFragment instance) {
    // Fields are set through the static inject method.
  }
}
