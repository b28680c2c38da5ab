/*
 * Provides application-wide media playback objects: one ExoPlayer with the shared event listener
 * attached, one plain MediaPlayer, and one factory for progressive media sources loaded over HTTP.
 * The player and the progressive factory are built independently. The player uses its own default
 * media source factory, so the progressive factory is used only by code that injects it directly.
 */
package com.lantato.app.di

import android.content.Context
import android.media.MediaPlayer
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.lantato.app.R
import com.lantato.app.presentation.media.PlayerEventListener
import com.lantato.core.ext.android.getLocalizedResources
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object MediaPlayerModule {

    @Provides
    @Singleton
    fun provideExoPlayer(
        @ApplicationContext context: Context,
        listenerExo: PlayerEventListener,
    ): ExoPlayer {
        val renderersFactory = DefaultRenderersFactory(context)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
        val extractorsFactory = DefaultExtractorsFactory()
        val mediaSourceFactory = DefaultMediaSourceFactory(context, extractorsFactory)

        return ExoPlayer.Builder(context, renderersFactory, mediaSourceFactory)
            .setTrackSelector(DefaultTrackSelector(context))
            .build().apply {
                // The listener is attached once here, so every consumer of this singleton shares
                // its callbacks.
                addListener(listenerExo)
            }
    }

    /**
     * A single MediaPlayer is shared by every injector, so its playback state is seen by all of
     * them.
     */
    @Provides
    @Singleton
    fun provideMediaPlayer(): MediaPlayer = MediaPlayer()

    @Provides
    @Singleton
    fun provideProgressiveMediaSourceFactory(
        @ApplicationContext context: Context,
    ): ProgressiveMediaSource.Factory {
        // Util.getUserAgent builds the user agent from the localized app name string together with
        // app and platform details.
        val userAgent = Util.getUserAgent(context, context.getLocalizedResources().getString(R.string.lantato_long))
        // DefaultDataSource serves local and asset URIs itself and hands http and https to the
        // wrapped HTTP factory. That factory uses the library's default timeouts and no transfer
        // listener, and it follows redirects between http and https.
        return ProgressiveMediaSource.Factory(
            DefaultDataSource.Factory(
                context,
                DefaultHttpDataSource
                    .Factory()
                    .setUserAgent(userAgent)
                    .setTransferListener(null)
                    .setConnectTimeoutMs(DefaultHttpDataSource.DEFAULT_CONNECT_TIMEOUT_MILLIS)
                    .setReadTimeoutMs(DefaultHttpDataSource.DEFAULT_READ_TIMEOUT_MILLIS)
                    .setAllowCrossProtocolRedirects(true)
            )
        )
    }
}
