/*
 * Creates a new AddToSetListAdapter with the no-argument constructor on every get(), and keeps no
 * state of its own.
 */
package com.lantato.app.presentation.localFile.common.popups.setList;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddToSetListAdapter_Factory implements Factory<AddToSetListAdapter> {
  @Override
  public AddToSetListAdapter get() {
    return newInstance();
  }

  public static AddToSetListAdapter newInstance() {
    return new AddToSetListAdapter();
  }
}
