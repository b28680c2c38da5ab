/*
 * Shows one metadata field as a read-only key and value pair; the adapter uses it whenever editing
 * is off.
 */
package com.lantato.app.presentation.scores.info

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.data.db.MetadataField

class MetadataFieldViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(metadataField: MetadataField) {
        with(itemView) {
            findViewById<TextView>(R.id.keyTextView).text = metadataField.key
            findViewById<TextView>(R.id.valueTextView).text = metadataField.value
        }
    }
}
