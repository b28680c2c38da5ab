/*
 * Member injector for AllAutomaticFoldersPresenter whose injectMembers does nothing. The
 * presenter's AuthInteractor is injected by its factory instead.
 */
package com.lantato.app.presentation.folder.all;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class AllAutomaticFoldersPresenter_MembersInjector implements MembersInjector<AllAutomaticFoldersPresenter> {
  @Override
  public void injectMembers(AllAutomaticFoldersPresenter instance) {
  }
}
