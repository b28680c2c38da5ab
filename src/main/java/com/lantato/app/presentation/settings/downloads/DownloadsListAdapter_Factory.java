/*
 * Creates a new DownloadsListAdapter on every get() call through the no-argument newInstance. The
 * factory itself holds no state.
 */
package com.lantato.app.presentation.settings.downloads;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DownloadsListAdapter_Factory implements Factory<DownloadsListAdapter> {
  @Override
  public DownloadsListAdapter get() {
    return newInstance();
  }

  public static DownloadsListAdapter newInstance() {
    return new DownloadsListAdapter();
  }
}
