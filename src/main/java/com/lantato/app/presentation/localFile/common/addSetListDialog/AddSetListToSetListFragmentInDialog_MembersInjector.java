/*
 * Static setters that put the adapter and a Lazy presenter into
 * AddSetListToSetListFragmentInDialog's fields. injectMembers writes nothing, so callers use these
 * setters directly.
 */
package com.lantato.app.presentation.localFile.common.addSetListDialog;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AddSetListToSetListFragmentInDialog_MembersInjector implements MembersInjector<AddSetListToSetListFragmentInDialog> {
  /**
   * Empty; this call assigns no field, and the setters below do that work.
   */
  @Override
  public void injectMembers(AddSetListToSetListFragmentInDialog instance) {
  }

  @InjectedFieldSignature("com.lantato.app.presentation.localFile.common.addSetListDialog.AddSetListToSetListFragmentInDialog.adapter")
  public static void injectAdapter(AddSetListToSetListFragmentInDialog instance,
      AddSetListToListAdapter adapter) {
    instance.adapter = adapter;
  }

  /**
   * Keeps the Lazy wrapper, so the presenter is built only when the fragment first asks for it.
   */
  @InjectedFieldSignature("com.lantato.app.presentation.localFile.common.addSetListDialog.AddSetListToSetListFragmentInDialog.daggerPresenter")
  public static void injectPresenter(AddSetListToSetListFragmentInDialog instance,
      Lazy<AddSetListToListPresenter> daggerPresenterLazy) {
    instance.daggerPresenter = daggerPresenterLazy;
  }
}
