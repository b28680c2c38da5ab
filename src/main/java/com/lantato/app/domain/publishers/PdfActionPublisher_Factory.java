/*
 * Supplies PdfActionPublisher instances to Dagger; the publisher takes no dependencies, so get()
 * just delegates to newInstance, which returns a new object on every call.
 */
package com.lantato.app.domain.publishers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PdfActionPublisher_Factory implements Factory<PdfActionPublisher> {
  @Override
  public PdfActionPublisher get() {
    return newInstance();
  }

  public static PdfActionPublisher newInstance() {
    return new PdfActionPublisher();
  }
}
