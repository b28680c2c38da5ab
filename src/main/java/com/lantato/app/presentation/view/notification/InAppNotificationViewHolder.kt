/*
 * Shows one notification's message in the row's notificationText view. bind looks up the TextView
 * on every call instead of caching it.
 */
package com.lantato.app.presentation.view.notification

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.data.entity.notification.InAppNotification

class InAppNotificationViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    fun bind(notification: InAppNotification) {
        itemView.findViewById<TextView>(R.id.notificationText).text = notification.message
    }
}
