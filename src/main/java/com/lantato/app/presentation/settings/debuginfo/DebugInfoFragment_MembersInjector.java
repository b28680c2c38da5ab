/*
 * Sets DebugInfoFragment's daggerPresenter field to a Dagger Lazy wrapper, so the
 * DebugInfoPresenter is built only when the fragment first asks the Lazy for it, and that same
 * presenter is reused afterwards.
 */
package com.lantato.app.presentation.settings.debuginfo;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DebugInfoFragment_MembersInjector implements MembersInjector<DebugInfoFragment> {
  // The component calls this static setter while injecting. It writes the field directly from
  // another class, so the field must stay visible within this package.
  @InjectedFieldSignature("com.lantato.app.presentation.settings.debuginfo.DebugInfoFragment.daggerPresenter")
  public static void injectPresenter(DebugInfoFragment instance,
      Lazy<DebugInfoPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }

  @Override
  public void injectMembers(DebugInfoFragment instance) {
    // Fields are injected through the static inject methods.
  }
}
