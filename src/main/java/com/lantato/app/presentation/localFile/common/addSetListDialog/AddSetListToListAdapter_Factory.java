/*
 * Supplies AddSetListToListAdapter instances, building a new adapter from whatever Context the
 * provider returns on each get call. newInstance does the same with a Context the caller already
 * holds.
 */
package com.lantato.app.presentation.localFile.common.addSetListDialog;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddSetListToListAdapter_Factory implements Factory<AddSetListToListAdapter> {
  private Provider<Context> contextProvider;

  public AddSetListToListAdapter_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AddSetListToListAdapter get() {
    return newInstance(contextProvider.get());
  }

  public static AddSetListToListAdapter newInstance(Context context) {
    return new AddSetListToListAdapter(context);
  }
}
