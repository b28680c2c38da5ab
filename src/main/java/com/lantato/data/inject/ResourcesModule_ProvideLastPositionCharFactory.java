/*
 * Supplies a String from ResourcesModule.provideLastPositionChar, which takes no arguments, so
 * this factory needs no providers or create() method; a null result throws NullPointerException.
 */
package com.lantato.data.inject;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ResourcesModule_ProvideLastPositionCharFactory implements Factory<String> {
  @Override
  public String get() {
    return provideLastPositionChar();
  }

  public static String provideLastPositionChar() {
    return Preconditions.checkNotNullFromProvides(ResourcesModule.INSTANCE.provideLastPositionChar());
  }
}
