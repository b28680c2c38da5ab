/*
 * Sets the only injected field of a RenameFolderPopupFragment, daggerPresenter, to a Dagger Lazy
 * over the presenter provider. This defers creating the RenameFolderPresenter until the fragment
 * first calls get() on it.
 */
package com.lantato.app.presentation.folder.popup;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RenameFolderPopupFragment_MembersInjector implements MembersInjector<RenameFolderPopupFragment> {
  private final Provider<RenameFolderPresenter> presenterProvider;

  public RenameFolderPopupFragment_MembersInjector(Provider<RenameFolderPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(RenameFolderPopupFragment instance) {
    // Each injectMembers call wraps the provider anew, so a repeat injection yields a new Lazy
    // that would build a separate presenter. Within one Lazy, the first instance is memoized.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  @InjectedFieldSignature("com.lantato.app.presentation.folder.popup.RenameFolderPopupFragment.daggerPresenter")
  public static void injectPresenter(RenameFolderPopupFragment instance,
      Lazy<RenameFolderPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
