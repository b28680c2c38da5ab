/*
 * Member injector for DownloadDelayPresenter that does nothing. Its factory sets the BasePresenter
 * field after construction instead.
 */
package com.lantato.app.presentation.lantato.composition.popup.delay;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadDelayPresenter_MembersInjector implements MembersInjector<DownloadDelayPresenter> {
  @Override
  public void injectMembers(DownloadDelayPresenter instance) {
  }
}
