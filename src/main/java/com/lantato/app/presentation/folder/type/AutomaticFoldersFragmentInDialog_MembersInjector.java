/*
 * Fills the two injected fields of an AutomaticFoldersFragmentInDialog. daggerPresenter receives a
 * Lazy that defers building the AutomaticFoldersPresenter, while adapter receives a
 * FolderRulesAdapter taken from its provider straight away. The fragment's attach-time injectOnce
 * reaches these fields through its component entry point.
 */
package com.lantato.app.presentation.folder.type;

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
public final class AutomaticFoldersFragmentInDialog_MembersInjector implements MembersInjector<AutomaticFoldersFragmentInDialog> {
  private final Provider<FolderRulesAdapter> adapterProvider;

  private final Provider<AutomaticFoldersPresenter> presenterProvider;

  public AutomaticFoldersFragmentInDialog_MembersInjector(
      Provider<FolderRulesAdapter> adapterProvider,
      Provider<AutomaticFoldersPresenter> presenterProvider) {
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AutomaticFoldersFragmentInDialog instance) {
    // The presenter is wrapped, not fetched, so its library state and interactors are not resolved
    // until first use. A later get() on the same Lazy returns the memoized instance. The adapter,
    // by contrast, is resolved immediately on the next line.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.lantato.app.presentation.folder.type.AutomaticFoldersFragmentInDialog.daggerPresenter")
  public static void injectPresenter(AutomaticFoldersFragmentInDialog instance,
      Lazy<AutomaticFoldersPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.folder.type.AutomaticFoldersFragmentInDialog.adapter")
  public static void injectAdapter(AutomaticFoldersFragmentInDialog instance,
      FolderRulesAdapter adapter) {
    instance.adapter = adapter;
  }
}
