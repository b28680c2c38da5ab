/*
 * Static setters that write the adapter and a Lazy presenter straight into AddToolFragmentInDialog
 * fields, which must be visible from this package. Each annotation string names the field it sets.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.addtool;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AddToolFragmentInDialog_MembersInjector {

  @InjectedFieldSignature("com.lantato.app.presentation.pdf.viewer.dialog.addtool.AddToolFragmentInDialog.adapter")
  public static void injectAdapter(AddToolFragmentInDialog instance,
      AddToolDialogAdapter adapter) {
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.pdf.viewer.dialog.addtool.AddToolFragmentInDialog.daggerPresenter")
  public static void injectDaggerPresenterProvider(AddToolFragmentInDialog instance,
      Lazy<AddToolDialogPresenter> daggerPresenterProvider) {
    // Stored unevaluated, so the presenter is built only on the fragment's first get().
    instance.daggerPresenter = daggerPresenterProvider;
  }
}
