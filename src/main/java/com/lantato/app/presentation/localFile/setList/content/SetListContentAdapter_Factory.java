/*
 * Creates SetListContentAdapter instances with no dependencies. Each get() call returns a new
 * adapter, made by the same constructor call as newInstance().
 */
package com.lantato.app.presentation.localFile.setList.content;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SetListContentAdapter_Factory implements Factory<SetListContentAdapter> {
  @Override
  public SetListContentAdapter get() {
    return newInstance();
  }

  public static SetListContentAdapter newInstance() {
    return new SetListContentAdapter();
  }
}
