/*
 * Plain holder for one language row, adding nothing beyond the view.
 */
package com.lantato.app.presentation.settings.language

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class LanguageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
