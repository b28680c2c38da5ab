/*
 * Empty holder for the trailing add-field row; the adapter wires its button.
 */
package com.lantato.app.presentation.scores.info

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AddFieldViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

}
