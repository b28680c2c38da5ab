/*
 * Fills the presenter and adapter fields of a LantatoByTimePeriodFragment from two providers held
 * since construction. injectMembers stores the presenter as a lazy handle, so no presenter is
 * built until the fragment first asks for it, while the adapter is requested and stored at once.
 * The static setters write the fields directly and can also be called on their own.
 */
package com.lantato.app.presentation.lantato.bytimeperiod;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LantatoByTimePeriodFragment_MembersInjector implements MembersInjector<LantatoByTimePeriodFragment> {
  private final Provider<LantatoByTimePeriodPresenter> daggerPresenterProvider;

  private final Provider<TimePeriodAdapter> timePeriodAdapterProvider;

  public LantatoByTimePeriodFragment_MembersInjector(
      Provider<LantatoByTimePeriodPresenter> daggerPresenterProvider,
      Provider<TimePeriodAdapter> timePeriodAdapterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
    this.timePeriodAdapterProvider = timePeriodAdapterProvider;
  }

  @Override
  public void injectMembers(LantatoByTimePeriodFragment instance) {
    // DoubleCheck.lazy makes the first get on the handle create the presenter and every later get
    // on that same handle return it; each injectMembers call makes a fresh handle.
    injectPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
    injectAdapter(instance, timePeriodAdapterProvider.get());
  }

  @InjectedFieldSignature("com.lantato.app.presentation.lantato.bytimeperiod.LantatoByTimePeriodFragment.daggerPresenter")
  public static void injectPresenter(LantatoByTimePeriodFragment instance,
      Lazy<LantatoByTimePeriodPresenter> presenter) {
    instance.daggerPresenter = presenter;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.lantato.bytimeperiod.LantatoByTimePeriodFragment.timePeriodAdapter")
  public static void injectAdapter(LantatoByTimePeriodFragment instance,
      TimePeriodAdapter adapter) {
    instance.timePeriodAdapter = adapter;
  }
}
