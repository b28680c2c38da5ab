/*
 * Sets the adapter and presenter fields of SetListNavigationFragment using providers supplied at
 * construction. The adapter is fetched immediately during injectMembers. The presenter is wrapped
 * so it is built only on first use. The public static methods perform each field write on their
 * own.
 */
package com.lantato.app.presentation.localFile.setList.navigation;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SetListNavigationFragment_MembersInjector implements MembersInjector<SetListNavigationFragment> {
  @Override
  public void injectMembers(SetListNavigationFragment instance) {
    injectAdapter(instance, adapterProvider.get());
    // DoubleCheck.lazy defers presenter construction to the first get and reuses that instance on
    // later calls.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
  }

  private final Provider<SetListNavigationAdapter> adapterProvider;

  private final Provider<SetListNavigationPresenter> presenterProvider;

  public SetListNavigationFragment_MembersInjector(
      Provider<SetListNavigationAdapter> adapterProvider,
      Provider<SetListNavigationPresenter> presenterProvider) {
    this.adapterProvider = adapterProvider;
    this.presenterProvider = presenterProvider;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.localFile.setList.navigation.SetListNavigationFragment.adapter")
  public static void injectAdapter(SetListNavigationFragment instance,
      SetListNavigationAdapter adapter) {
    // Assigns the field directly, so the fragment must keep it visible to this package rather than
    // private.
    instance.adapter = adapter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.localFile.setList.navigation.SetListNavigationFragment.daggerPresenter")
  public static void injectPresenter(SetListNavigationFragment instance,
      Lazy<SetListNavigationPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
