/*
 * Shows one font row: the font's title drawn in its own regular typeface, styled as selected or
 * not.
 */
package com.lantato.app.presentation.pdf.viewer.popups.text

import android.graphics.PorterDuff
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.presentation.recordings.tab.filter.setCheckIcon
import com.lantato.core.ext.android.contextColor
import com.lantato.core.ext.android.loadTypeface
import com.lantato.core.ext.android.setTextColorRes
import com.lantato.data.db.Font
import kotlinx.android.synthetic.main.item_font.view.tvFontName

class FontViewHolder(
  itemView: View
) : RecyclerView.ViewHolder(itemView) {

  fun bind(font: Font, isSelected: Boolean) = with(itemView) {
    tvFontName.setText(font.title)
    tvFontName.typeface = context.loadTypeface(font.regular)

    // Both branches set the icon, text colour and tint, since a recycled holder keeps whatever the
    // previous font left on it.
    if (isSelected) {
      tvFontName.setCheckIcon(true)
      tvFontName.setTextColorRes(R.color.color_text_blue)
      // SRC replaces the background's pixels with the filter colour, so the transparent filter
      // below clears this tint instead of blending with it.
      tvFontName.background.setColorFilter(
        context.contextColor(R.color.pdf_text_font_chosen),
        PorterDuff.Mode.SRC
      )
    } else {
      tvFontName.setCheckIcon(false)
      tvFontName.setTextColorRes(R.color.color_text_black)
      tvFontName.background.setColorFilter(
        context.contextColor(android.R.color.transparent),
        PorterDuff.Mode.SRC
      )
    }
  }
}
