/*
 * Fills the presenter field of DownloadDelayFragmentInDialog with a Lazy handle. The static
 * injectPresenter lets a caller assign that field directly with any Lazy.
 */
package com.lantato.app.presentation.lantato.composition.popup.delay;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadDelayFragmentInDialog_MembersInjector implements MembersInjector<DownloadDelayFragmentInDialog> {
  private final Provider<DownloadDelayPresenter> presenterProvider;

  public DownloadDelayFragmentInDialog_MembersInjector(
      Provider<DownloadDelayPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DownloadDelayFragmentInDialog instance) {
    // DoubleCheck.lazy defers creating the presenter until the first get() and caches it, so later
    // calls return the same object.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  @InjectedFieldSignature("com.lantato.app.presentation.lantato.composition.popup.delay.DownloadDelayFragmentInDialog.daggerPresenter")
  public static void injectPresenter(DownloadDelayFragmentInDialog instance,
      Lazy<DownloadDelayPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
