/*
 * injectMembers leaves the presenter unchanged; its auth interactor is set by the package's
 * factory after construction.
 */
package com.lantato.app.presentation.localFile.common.addSetListDialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class AddSetListToListPresenter_MembersInjector implements MembersInjector<AddSetListToListPresenter> {
  @Override
  public void injectMembers(AddSetListToListPresenter instance) {
  }
}
