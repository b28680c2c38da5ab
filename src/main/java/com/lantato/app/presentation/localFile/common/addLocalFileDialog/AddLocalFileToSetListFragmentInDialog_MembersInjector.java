/*
 * Holds static setters that write the adapter and a lazily built presenter into
 * AddLocalFileToSetListFragmentInDialog's fields. Callers invoke them one by one, because
 * injectMembers itself writes nothing.
 */
package com.lantato.app.presentation.localFile.common.addLocalFileDialog;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AddLocalFileToSetListFragmentInDialog_MembersInjector implements MembersInjector<AddLocalFileToSetListFragmentInDialog> {
  /**
   * Empty, so calling this sets no field; only the static setters below assign them.
   */
  @Override
  public void injectMembers(AddLocalFileToSetListFragmentInDialog instance) {
  }

  @InjectedFieldSignature("com.lantato.app.presentation.localFile.common.addLocalFileDialog.AddLocalFileToSetListFragmentInDialog.adapter")
  public static void injectAdapter(AddLocalFileToSetListFragmentInDialog instance,
      AddScoreToSetListAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Stores the Lazy wrapper, not a presenter, so the presenter and its dependencies are built only
   * when the fragment first calls get on it.
   */
  @InjectedFieldSignature("com.lantato.app.presentation.localFile.common.addLocalFileDialog.AddLocalFileToSetListFragmentInDialog.daggerPresenter")
  public static void injectPresenter(AddLocalFileToSetListFragmentInDialog instance,
      Lazy<AddLocalFileToListPresenter> daggerPresenterLazy) {
    instance.daggerPresenter = daggerPresenterLazy;
  }
}
