/*
 * Supplies ImageDownloadRepository instances by resolving a Context and AppSchedulers from its
 * providers at get() time and passing them, in that order, to the constructor through newInstance.
 */
package com.lantato.data.repository;

import android.content.Context;

import com.lantato.data.system.AppSchedulers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ImageDownloadRepository_Factory implements Factory<ImageDownloadRepository> {
  private final Provider<Context> contextProvider;

  private final Provider<AppSchedulers> appSchedulersProvider;

  public ImageDownloadRepository_Factory(Provider<Context> contextProvider,
      Provider<AppSchedulers> appSchedulersProvider) {
    this.contextProvider = contextProvider;
    this.appSchedulersProvider = appSchedulersProvider;
  }

  @Override
  public ImageDownloadRepository get() {
    // Context is fetched before AppSchedulers, so if contextProvider throws, appSchedulersProvider
    // is never called and no repository is made.
    return newInstance(contextProvider.get(), appSchedulersProvider.get());
  }

  /**
   * Static path with no provider lookup.
   */
  public static ImageDownloadRepository newInstance(Context context, AppSchedulers appSchedulers) {
    return new ImageDownloadRepository(context, appSchedulers);
  }
}
