/*
 * Supplies SyncServiceInteractor instances to Dagger from an Android Context provider: get()
 * resolves the Context and passes it to newInstance, which calls the constructor, so each call
 * builds a new interactor around whichever Context the binding supplies.
 */
package com.lantato.app.domain.sync;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SyncServiceInteractor_Factory implements Factory<SyncServiceInteractor> {
  private Provider<Context> contextProvider;

  public SyncServiceInteractor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Static equivalent of the constructor; the Context is not resolved until get().
   */
  public static SyncServiceInteractor_Factory create(Provider<Context> contextProvider) {
    return new SyncServiceInteractor_Factory(contextProvider);
  }

  @Override
  public SyncServiceInteractor get() {
    return newInstance(contextProvider.get());
  }

  public static SyncServiceInteractor newInstance(Context context) {
    return new SyncServiceInteractor(context);
  }
}
