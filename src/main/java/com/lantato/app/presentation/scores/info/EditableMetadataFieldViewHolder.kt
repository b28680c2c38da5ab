/*
 * Fills an editable row from one metadata field and sets which of its controls can be used. The
 * duplicate flag from the adapter overrides each check, so a duplicate row always shows its remove
 * icon and enables both inputs.
 */
package com.lantato.app.presentation.scores.info

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.presentation.view.EditTextChangeSingleListener
import com.lantato.data.db.MetadataField

class EditableMetadataFieldViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(metadataField: MetadataField, isDuplicate: Boolean) {
        with(itemView) {
            with(findViewById<ImageView>(R.id.removeFieldImageView)){
                // `!` applies before infix `or`, so the icon is hidden only for a hidden field
                // that is not a duplicate.
                visibility = if (!metadataField.isHidden() or isDuplicate) View.VISIBLE else View.GONE
            }
            findViewById<EditTextChangeSingleListener>(R.id.keyEditText).setText(metadataField.key)
            findViewById<EditTextChangeSingleListener>(R.id.valueEditText).setText(metadataField.value)
            findViewById<EditTextChangeSingleListener>(R.id.keyEditText).isEnabled = metadataField.isDisplayable() or isDuplicate
            findViewById<EditTextChangeSingleListener>(R.id.valueEditText).isEnabled = metadataField.isTitleDisplayable() or isDuplicate
        }
    }
}
