/*
 * Creates a PeopleRecyclerViewAdapter on each get(), passing it the PeopleListInteractor its
 * provider yields at that moment; newInstance() does the same construction for a caller already
 * holding an interactor.
 */
package com.lantato.app.presentation.lantato.people;

import com.lantato.app.domain.PeopleListInteractor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PeopleRecyclerViewAdapter_Factory implements Factory<PeopleRecyclerViewAdapter> {
  private Provider<PeopleListInteractor> peopleListInteractorProvider;

  public PeopleRecyclerViewAdapter_Factory(
      Provider<PeopleListInteractor> peopleListInteractorProvider) {
    this.peopleListInteractorProvider = peopleListInteractorProvider;
  }

  @Override
  public PeopleRecyclerViewAdapter get() {
    // Nothing is cached here: two get() calls give two adapters, which share one interactor only
    // if the provider returns the same object.
    return newInstance(peopleListInteractorProvider.get());
  }

  public static PeopleRecyclerViewAdapter newInstance(
      PeopleListInteractor peopleListInteractor) {
    return new PeopleRecyclerViewAdapter(peopleListInteractor);
  }
}
