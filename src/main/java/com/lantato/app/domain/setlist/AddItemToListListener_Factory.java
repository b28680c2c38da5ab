/*
 * Supplies AddItemToListListener instances to Dagger; the listener takes no dependencies, so get()
 * delegates to newInstance, which constructs a new one every call.
 */
package com.lantato.app.domain.setlist;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddItemToListListener_Factory implements Factory<AddItemToListListener> {
  @Override
  public AddItemToListListener get() {
    return newInstance();
  }

  public static AddItemToListListener newInstance() {
    return new AddItemToListListener();
  }
}
