/*
 * Bare RecyclerView holder that only wraps its item view, adding no fields or binding.
 */
package com.lantato.app.presentation.media.popups

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class NowPlayingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
