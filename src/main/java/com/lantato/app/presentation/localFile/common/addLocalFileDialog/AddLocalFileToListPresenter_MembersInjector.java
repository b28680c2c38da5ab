/*
 * injectMembers leaves the presenter untouched; the package's factory sets the auth interactor on
 * its own after construction.
 */
package com.lantato.app.presentation.localFile.common.addLocalFileDialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AddLocalFileToListPresenter_MembersInjector implements MembersInjector<AddLocalFileToListPresenter> {
  @Override
  public void injectMembers(AddLocalFileToListPresenter instance) {
  }
}
