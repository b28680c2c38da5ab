/*
 * A plain holder, because the adapter reaches each row's views through itemView.
 */
package com.lantato.app.presentation.localFile.common.popups.setList

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class AddToSetListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
