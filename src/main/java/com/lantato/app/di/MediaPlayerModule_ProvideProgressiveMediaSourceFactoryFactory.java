/*
 * Supplies a ProgressiveMediaSource.Factory by passing a Context to the MediaPlayerModule
 * singleton. The Context is held as a provider and resolved only inside get, then handed to the
 * static provideProgressiveMediaSourceFactory. That method applies the non-null check, so a null
 * from the module fails at provision time rather than where the factory is used.
 */
package com.lantato.app.di;

import android.content.Context;

import com.google.android.exoplayer2.source.ProgressiveMediaSource;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MediaPlayerModule_ProvideProgressiveMediaSourceFactoryFactory implements Factory<ProgressiveMediaSource.Factory> {
  private Provider<Context> contextProvider;

  public MediaPlayerModule_ProvideProgressiveMediaSourceFactoryFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MediaPlayerModule_ProvideProgressiveMediaSourceFactoryFactory create(
      Provider<Context> contextProvider) {
    return new MediaPlayerModule_ProvideProgressiveMediaSourceFactoryFactory(contextProvider);
  }

  @Override
  public ProgressiveMediaSource.Factory get() {
    // Each call resolves the Context again and asks the module for a factory; whether the same
    // instance returns depends on the module and scope.
    return provideProgressiveMediaSourceFactory(contextProvider.get());
  }

  public static ProgressiveMediaSource.Factory provideProgressiveMediaSourceFactory(
      Context context) {
    return Preconditions.checkNotNullFromProvides(MediaPlayerModule.INSTANCE.provideProgressiveMediaSourceFactory(context));
  }
}
