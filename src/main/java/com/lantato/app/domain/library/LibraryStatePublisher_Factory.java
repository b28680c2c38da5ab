/*
 * Supplies LibraryStatePublisher objects through Dagger's Factory; it has no fields, and every get
 * call constructs a new publisher with the no-argument constructor.
 */
package com.lantato.app.domain.library;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LibraryStatePublisher_Factory implements Factory<LibraryStatePublisher> {
  @Override
  public LibraryStatePublisher get() {
    return newInstance();
  }

  public static LibraryStatePublisher newInstance() {
    return new LibraryStatePublisher();
  }
}
