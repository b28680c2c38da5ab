/*
 * Supplies a ShareGraph from the ShareModule singleton without dependencies. get delegates to the
 * static method, whose non-null check turns a null result into an exception.
 */
package com.lantato.app.di;

import com.lantato.kmm.sharegraph.ShareGraph;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ShareModule_ProvideShareGraphFactory implements Factory<ShareGraph> {
  @Override
  public ShareGraph get() {
    return provideShareGraph();
  }

  public static ShareGraph provideShareGraph() {
    return Preconditions.checkNotNullFromProvides(ShareModule.INSTANCE.provideShareGraph());
  }
}
