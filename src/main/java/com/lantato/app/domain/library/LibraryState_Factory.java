/*
 * Supplies LibraryState objects through Dagger's Factory; it is stateless, and each get call
 * returns a new LibraryState from the no-argument constructor.
 */
package com.lantato.app.domain.library;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LibraryState_Factory implements Factory<LibraryState> {
  @Override
  public LibraryState get() {
    return newInstance();
  }

  public static LibraryState newInstance() {
    return new LibraryState();
  }
}
