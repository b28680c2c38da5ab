/*
 * Lists every Font value and highlights at most one selected font. The selection comes in only
 * through setSelectedFont; a tap just reports the font to the callback from setOnFontSelected.
 */
package com.lantato.app.presentation.pdf.viewer.popups.text

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.data.db.Font
import javax.inject.Inject
import kotlinx.android.synthetic.main.item_font.view.tvFontName

class FontsAdapter @Inject constructor() : RecyclerView.Adapter<FontViewHolder>() {

  private val fonts = Font.values()

  private var selectedFont: Font? = null

  private var onFontSelected: (Font) -> Unit = DefaultFontListener::onFontSelected

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FontViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val view = inflater.inflate(R.layout.item_font, parent, false)
    return FontViewHolder(view)
  }

  override fun onBindViewHolder(holder: FontViewHolder, position: Int) {
    val font = fonts[position]
    holder.bind(font, font == selectedFont)
    // The listener is reattached on each bind, since a recycled holder may have shown another font
    // before.
    holder.itemView.tvFontName.setOnClickListener { onFontSelected(font) }
  }

  override fun getItemCount(): Int = fonts.size

  fun setSelectedFont(font: Font?) {
    if (selectedFont == font) return

    // indexOf gives -1 for null, which falls outside fonts.indices, so clearing a selection or
    // setting the first one redraws only one row.
    var previousFontIndex = fonts.indexOf(selectedFont)
    if (previousFontIndex in fonts.indices) notifyItemChanged(previousFontIndex)

    var newFontIndex = fonts.indexOf(font)
    if (newFontIndex in fonts.indices)  notifyItemChanged(newFontIndex)

    // The rows rebind on a later layout pass, so they read this new value even though they were
    // notified first.
    selectedFont = font
  }

  fun setOnFontSelected(callback: (Font) -> Unit) {
    onFontSelected = callback
  }

  private object DefaultFontListener {
    fun onFontSelected(font: Font) {}
  }
}
