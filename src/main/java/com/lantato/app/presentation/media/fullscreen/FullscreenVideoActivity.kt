/*
 * Shows the injected ExoPlayer in a full-screen PlayerView and keeps the screen on. The player is
 * attached in onCreate and detached again in onDestroy, so it no longer points at this activity's
 * view.
 */
package com.lantato.app.presentation.media.fullscreen

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.lantato.app.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FullscreenVideoActivity : Hilt_FullscreenVideoActivity() {

    @Inject
    lateinit var exoPlayer: ExoPlayer

    // Caches views looked up by id.
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Returns the cached view. Otherwise it looks the view up and caches it only when found, so a
     * missing id is looked up again on each call.
     */
    private fun findCachedView(id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Hides both the status bar and the navigation bar before the layout is set.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)
        setContentView(R.layout.activity_fullscreen_video)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        (findCachedView(R.id.fullscreenPlayerView) as PlayerView).player = exoPlayer
    }

    override fun onDestroy() {
        super.onDestroy()
        (findCachedView(R.id.fullscreenPlayerView) as PlayerView).player = null
    }
}
