/*
 * Copies two providers' values into LantatoPagesListFragment's fields on each injectMembers call:
 * the presenter as a Lazy and the adapter directly.
 */
package com.lantato.app.presentation.lantato.pages;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LantatoPagesListFragment_MembersInjector implements MembersInjector<LantatoPagesListFragment> {
  /**
   * Yields a Lazy, so the presenter itself is not built until the fragment first calls get on it.
   */
  private final Provider<Lazy<LantatoPagesListPresenter>> presenterProvider;

  private final Provider<PagesRecyclerViewAdapter> pagesAdapterProvider;

  public LantatoPagesListFragment_MembersInjector(
      Provider<Lazy<LantatoPagesListPresenter>> presenterProvider,
      Provider<PagesRecyclerViewAdapter> pagesAdapterProvider) {
    this.presenterProvider = presenterProvider;
    this.pagesAdapterProvider = pagesAdapterProvider;
  }

  @Override
  public void injectMembers(LantatoPagesListFragment instance) {
    injectPresenter(instance, presenterProvider.get());
    injectAdapter(instance, pagesAdapterProvider.get());
  }

  /**
   * Writes the field directly, so daggerPresenter and pagesAdapter must stay visible to this
   * package; making them private breaks these setters.
   */
  @InjectedFieldSignature("com.lantato.app.presentation.lantato.pages.LantatoPagesListFragment.daggerPresenter")
  public static void injectPresenter(LantatoPagesListFragment instance,
      Lazy<LantatoPagesListPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.lantato.pages.LantatoPagesListFragment.pagesAdapter")
  public static void injectAdapter(LantatoPagesListFragment instance,
      PagesRecyclerViewAdapter adapter) {
    instance.pagesAdapter = adapter;
  }
}
