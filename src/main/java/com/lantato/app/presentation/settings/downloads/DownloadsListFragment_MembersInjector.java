/*
 * Holds static setters that the component calls to fill DownloadsListFragment's two injected
 * fields: a Lazy presenter and an adapter that arrives already built. Both setters write the
 * fields directly, so those fields must stay visible within this package.
 */
package com.lantato.app.presentation.settings.downloads;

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
public final class DownloadsListFragment_MembersInjector implements MembersInjector<DownloadsListFragment> {
  // Stores the Lazy wrapper itself, so the DownloadsListPresenter is created on the first get() of
  // the Lazy and reused after that.
  @InjectedFieldSignature("com.lantato.app.presentation.settings.downloads.DownloadsListFragment.daggerPresenter")
  public static void injectPresenter(DownloadsListFragment instance,
      Lazy<DownloadsListPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }

  // Unlike the presenter, the adapter arrives already constructed, so it exists as soon as
  // injection runs during attach.
  @InjectedFieldSignature("com.lantato.app.presentation.settings.downloads.DownloadsListFragment.downloadsAdapter")
  public static void injectAdapter(DownloadsListFragment instance,
      DownloadsListAdapter adapter) {
    instance.downloadsAdapter = adapter;
  }

  @Override
  public void injectMembers(DownloadsListFragment instance) {
    // Fields are injected through the static inject methods.
  }
}
