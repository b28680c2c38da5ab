/*
 * Holds the two field-injection steps for OmniSearchFragment. Each writes a supplied value
 * straight into a package-visible field of the fragment. The presenter comes as a dagger.Lazy
 * holder, so it is built on its first get() and not at injection time.
 */
package com.lantato.app.presentation.omnisearch;

import com.lantato.app.presentation.omnisearch.adapter.OmniSearchAdapterFactory;

import dagger.Lazy;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OmniSearchFragment_MembersInjector {
  @InjectedFieldSignature("com.lantato.app.presentation.omnisearch.OmniSearchFragment.adapterFactory")
  public static void injectAdapterFactory(OmniSearchFragment instance,
      OmniSearchAdapterFactory adapterFactory) {
    instance.adapterFactory = adapterFactory;
  }

  @InjectedFieldSignature("com.lantato.app.presentation.omnisearch.OmniSearchFragment.daggerPresenter")
  public static void injectDaggerPresenter(OmniSearchFragment instance,
      Lazy<OmniSearchPresenter> daggerPresenter) {
    instance.daggerPresenter = daggerPresenter;
  }
}
