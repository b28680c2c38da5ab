/*
 * Creates a new PagesRecyclerViewAdapter around the PagesListInteractor that its provider returns,
 * one adapter per get call.
 */
package com.lantato.app.presentation.lantato.pages;

import com.lantato.app.domain.PagesListInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PagesRecyclerViewAdapter_Factory implements Factory<PagesRecyclerViewAdapter> {
  private Provider<PagesListInteractor> interactorProvider;

  public PagesRecyclerViewAdapter_Factory(Provider<PagesListInteractor> interactorProvider) {
    this.interactorProvider = interactorProvider;
  }

  @Override
  public PagesRecyclerViewAdapter get() {
    // Reads the interactor provider on every call; newInstance skips the provider and takes the
    // interactor directly.
    return newInstance(interactorProvider.get());
  }

  public static PagesRecyclerViewAdapter newInstance(PagesListInteractor interactor) {
    return new PagesRecyclerViewAdapter(interactor);
  }
}
