/*
 * Supplies PathTreeAdapter through its no-argument constructor and holds no providers or state.
 * Each get() returns a new adapter, the type the move-to-folder fragment's injector receives for
 * its adapter field.
 */
package com.lantato.app.presentation.folder.popup.tree;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PathTreeAdapter_Factory implements Factory<PathTreeAdapter> {
  public PathTreeAdapter_Factory() {
  }

  @Override
  public PathTreeAdapter get() {
    return newInstance();
  }

  public static PathTreeAdapter newInstance() {
    return new PathTreeAdapter();
  }
}
