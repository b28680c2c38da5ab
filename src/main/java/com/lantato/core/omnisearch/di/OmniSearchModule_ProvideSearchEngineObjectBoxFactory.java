/*
 * Supplies the OmniSearchEngine interface by taking an OmniSearchEngineObjectBox from its provider
 * and passing it through the module's provideSearchEngine. Each get asks the provider and the
 * module again and keeps nothing.
 */
package com.lantato.core.omnisearch.di;

import com.lantato.core.omnisearch.OmniSearchEngine;
import com.lantato.core.omnisearch.OmniSearchEngineObjectBox;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class OmniSearchModule_ProvideSearchEngineObjectBoxFactory implements Factory<OmniSearchEngine> {
  private Provider<OmniSearchEngineObjectBox> boxProvider;

  public OmniSearchModule_ProvideSearchEngineObjectBoxFactory(
      Provider<OmniSearchEngineObjectBox> boxProvider) {
    this.boxProvider = boxProvider;
  }

  public static OmniSearchModule_ProvideSearchEngineObjectBoxFactory create(
      Provider<OmniSearchEngineObjectBox> boxProvider) {
    return new OmniSearchModule_ProvideSearchEngineObjectBoxFactory(boxProvider);
  }

  
  public static OmniSearchEngine provideSearchEngine(OmniSearchEngineObjectBox box) {
    // What the module returns for the box is decided in the module. This line adds only the null
    // check, which throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(OmniSearchModule.INSTANCE.provideSearchEngine(box));
  }

  @Override
  public OmniSearchEngine get() {
    // A fresh box is requested on every call; whether it is a new object depends on the provider
    // passed in.
    return provideSearchEngine(boxProvider.get());
  }
}
