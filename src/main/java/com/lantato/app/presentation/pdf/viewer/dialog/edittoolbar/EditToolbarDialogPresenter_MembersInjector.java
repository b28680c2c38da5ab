/*
 * Member injector for EditToolbarDialogPresenter whose injectMembers does nothing, because the
 * presenter factory writes the auth interactor itself.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.edittoolbar;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditToolbarDialogPresenter_MembersInjector implements MembersInjector<EditToolbarDialogPresenter> {
  @Override
  public void injectMembers(EditToolbarDialogPresenter instance) {
  }
}
