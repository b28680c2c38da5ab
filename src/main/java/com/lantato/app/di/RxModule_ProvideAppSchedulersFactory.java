/*
 * Supplies AppSchedulers from the RxModule singleton without dependencies. get delegates to the
 * static method, whose non-null check turns a null module result into an exception.
 */
package com.lantato.app.di;

import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RxModule_ProvideAppSchedulersFactory implements Factory<AppSchedulers> {
  @Override
  public AppSchedulers get() {
    return provideAppSchedulers();
  }

  public static AppSchedulers provideAppSchedulers() {
    return Preconditions.checkNotNullFromProvides(RxModule.INSTANCE.provideAppSchedulers());
  }
}
