/*
 * Fills an AddToListPopupFragment's two injected fields. The presenter arrives as a caching lazy
 * wrapper that is built on first use, while the adapter is resolved at injection time.
 */
package com.lantato.app.presentation.localFile.common.popups.setList;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AddToListPopupFragment_MembersInjector implements MembersInjector<AddToListPopupFragment> {
  private Provider<AddToListPresenter> presenterProvider;

  private Provider<AddToSetListAdapter> adapterProvider;

  public AddToListPopupFragment_MembersInjector(Provider<AddToListPresenter> presenterProvider,
      Provider<AddToSetListAdapter> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(AddToListPopupFragment instance) {
    // A new wrapper is made for each injectMembers call. Within one wrapper the presenter is
    // created on the first get() and reused afterwards.
    injectPresenter(instance, DoubleCheck.lazy(presenterProvider));
    injectAdapter(instance, adapterProvider.get());
  }

  @InjectedFieldSignature("com.lantato.app.presentation.localFile.common.popups.setList.AddToListPopupFragment.daggerPresenter")
  public static void injectPresenter(AddToListPopupFragment instance,
      Lazy<AddToListPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.localFile.common.popups.setList.AddToListPopupFragment.adapter")
  public static void injectAdapter(AddToListPopupFragment instance, AddToSetListAdapter adapter) {
    // Direct field write from this class, so the fragment's adapter field must be visible within
    // the package.
    instance.adapter = adapter;
  }
}
