/*
 * Supplies a CompositeDisposable from the RxModule singleton, taking no dependencies. get
 * delegates to the static provideCompositeDisposable, whose non-null check raises an exception if
 * the module returns null.
 */
package com.lantato.app.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.reactivex.disposables.CompositeDisposable;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RxModule_ProvideCompositeDisposableFactory implements Factory<CompositeDisposable> {
  @Override
  public CompositeDisposable get() {
    return provideCompositeDisposable();
  }

  public static CompositeDisposable provideCompositeDisposable() {
    return Preconditions.checkNotNullFromProvides(RxModule.INSTANCE.provideCompositeDisposable());
  }
}
