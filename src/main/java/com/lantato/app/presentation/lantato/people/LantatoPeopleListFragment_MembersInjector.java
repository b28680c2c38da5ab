/*
 * Assigns the people list fragment's daggerPresenter and peopleAdapter fields through static
 * setters that take the fragment and the value.
 */
package com.lantato.app.presentation.lantato.people;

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
public final class LantatoPeopleListFragment_MembersInjector implements MembersInjector<LantatoPeopleListFragment> {

  @Override
  public void injectMembers(LantatoPeopleListFragment instance) {
  }

  // Stores a dagger.Lazy rather than a presenter, so the presenter is only created on the first
  // get() call and that Lazy returns the same one afterwards.
  @InjectedFieldSignature("com.lantato.app.presentation.lantato.people.LantatoPeopleListFragment.daggerPresenter")
  public static void injectPresenter(LantatoPeopleListFragment instance,
      Lazy<LantatoPeopleListPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.lantato.people.LantatoPeopleListFragment.peopleAdapter")
  public static void injectAdapter(LantatoPeopleListFragment instance,
      PeopleRecyclerViewAdapter adapter) {
    instance.peopleAdapter = adapter;
  }
}
