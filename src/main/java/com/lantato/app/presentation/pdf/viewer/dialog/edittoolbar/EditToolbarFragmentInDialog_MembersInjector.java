/*
 * Field setters for EditToolbarFragmentInDialog. One stores the adapter and the other stores a
 * Lazy presenter handle, while injectMembers itself sets nothing.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar;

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
public final class EditToolbarFragmentInDialog_MembersInjector implements MembersInjector<EditToolbarFragmentInDialog> {
  @Override
  public void injectMembers(EditToolbarFragmentInDialog instance) {
    // Fields are set through the static inject methods below.
  }

  @InjectedFieldSignature("com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar.EditToolbarFragmentInDialog.adapter")
  public static void injectAdapter(EditToolbarFragmentInDialog instance,
      EditToolbarDialogAdapter adapter) {
    // Assigns the field directly, so the fragment's adapter field must stay visible within this
    // package.
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar.EditToolbarFragmentInDialog.daggerPresenter")
  public static void injectPresenter(EditToolbarFragmentInDialog instance,
      Lazy<EditToolbarDialogPresenter> daggerPresenter) {
    // Holds a Lazy instead of the presenter, so the presenter is built on the first get() of that
    // handle rather than at injection time.
    instance.daggerPresenter = daggerPresenter;
  }
}
