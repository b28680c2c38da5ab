/*
 * Implements Dagger's MembersInjector contract for DownloadsListPresenter with an empty
 * injectMembers. The presenter's AuthInteractor is set by its factory through
 * BasePresenter_MembersInjector.
 */
package com.lantato.app.presentation.settings.downloads;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadsListPresenter_MembersInjector implements MembersInjector<DownloadsListPresenter> {
  public DownloadsListPresenter_MembersInjector() {
  }

  @Override
  public void injectMembers(DownloadsListPresenter instance) {
  }
}
