/*
 * Member injector for FolderOptionsPresenter with an empty injectMembers.
 * FolderOptionsPresenter_Factory injects the AuthInteractor itself after construction.
 */
package com.lantato.app.presentation.folder.popup;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class FolderOptionsPresenter_MembersInjector implements MembersInjector<FolderOptionsPresenter> {
  @Override
  public void injectMembers(FolderOptionsPresenter instance) {
  }
}
