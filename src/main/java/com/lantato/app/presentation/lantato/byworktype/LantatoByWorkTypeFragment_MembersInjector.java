/*
 * Sets the presenter of a LantatoByWorkTypeFragment as a lazy handle; it is the only field
 * injected here. injectMembers wraps the provider so the presenter is created on the first get of
 * the handle. The static injectPresenter writes the field directly for callers that already hold
 * such a handle.
 */
package com.lantato.app.presentation.lantato.byworktype;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class LantatoByWorkTypeFragment_MembersInjector implements MembersInjector<LantatoByWorkTypeFragment> {
  private final Provider<LantatoByWorkTypePresenter> daggerPresenterProvider;

  public LantatoByWorkTypeFragment_MembersInjector(
      Provider<LantatoByWorkTypePresenter> daggerPresenterProvider) {
    this.daggerPresenterProvider = daggerPresenterProvider;
  }

  @Override
  public void injectMembers(LantatoByWorkTypeFragment instance) {
    injectPresenter(instance, DoubleCheck.lazy(daggerPresenterProvider));
  }

  @InjectedFieldSignature("com.lantato.app.presentation.lantato.byworktype.LantatoByWorkTypeFragment.daggerPresenter")
  public static void injectPresenter(LantatoByWorkTypeFragment instance,
      Lazy<LantatoByWorkTypePresenter> presenter) {
    instance.daggerPresenter = presenter;
  }
}
