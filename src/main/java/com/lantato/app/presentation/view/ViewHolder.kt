/*
 * Base RecyclerView holder that inflates its item layout into the parent without attaching it,
 * since RecyclerView attaches item views itself, and exposes the item view's context.
 */
package com.lantato.app.presentation.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

abstract class ViewHolder(
    parent: ViewGroup,
    @LayoutRes layoutRes: Int,
) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context).inflate(layoutRes, parent, false)
) {
    val context: Context = itemView.context
}
