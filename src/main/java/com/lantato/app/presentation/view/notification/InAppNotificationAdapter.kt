/*
 * Keeps up to three in-app notifications for a RecyclerView, with the newest at the top.
 * addNotification either replaces the row of the same group in place or inserts a row at position
 * 0 and then trims the bottom row. removeNotification and each row's dismiss button both go
 * through removeAt, so the list and the adapter's change events stay in step.
 */
package com.lantato.app.presentation.view.notification

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.core.ext.android.inflateView
import com.lantato.data.entity.notification.InAppNotification
import com.lantato.data.entity.notification.InAppNotificationGroup

class InAppNotificationAdapter : RecyclerView.Adapter<InAppNotificationViewHolder>() {

    init {
        hasStableIds()
    }

    private val notifications = mutableListOf<InAppNotification>()

    /**
     * OTHERS never matches, so each OTHERS notification gets its own row. Any other group resolves
     * to the first row that holds that group, or null if no row does.
     */
    private fun findPositionOfGroup(group: InAppNotificationGroup): Int? {
        return if (group == InAppNotificationGroup.OTHERS) {
            null
        } else {
            notifications.withIndex()
                .firstOrNull { it.value.group == group }
                ?.index
        }
    }

    private fun removeAt(position: Int) {
        // Skips the RecyclerView.NO_POSITION a dismissed holder reports once unbound.
        if (position != RecyclerView.NO_POSITION) {
            notifications.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    fun addNotification(inAppNotification: InAppNotification) {
        val position = findPositionOfGroup(inAppNotification.group)
        if (position != null) {
            notifications[position] = inAppNotification
            notifyItemChanged(position)
        } else {
            notifications.add(0, inAppNotification)
            notifyItemInserted(0)
        }

        // no room for more
        if (notifications.size > 3) {
            // Each call adds at most one row, so dropping the bottom row keeps the count at three
            // or fewer. For example, with three rows, a notification from a new group goes to
            // index 0 and the row now at index 3 is removed.
            removeAt(notifications.lastIndex)
        }
    }

    override fun getItemCount(): Int {
        return notifications.size
    }

    override fun getItemId(position: Int): Long {
        return notifications[position].id
    }

    override fun onBindViewHolder(holder: InAppNotificationViewHolder, position: Int) {
        holder.bind(notifications[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InAppNotificationViewHolder {
        return InAppNotificationViewHolder(parent.inflateView(R.layout.item_notification)).also {
            // The listener is set once per holder and reads bindingAdapterPosition at click time.
            // It therefore removes whichever row the holder shows when tapped.
            it.itemView.findViewById<ImageView>(R.id.dismiss).setOnClickListener { _ ->
                removeAt(it.bindingAdapterPosition)
            }
        }
    }

    fun removeNotification(notification: InAppNotification) {
        // indexOf matches by equality. A notification that is not in the list is ignored.
        val index = notifications.indexOf(notification)
        if (index != -1) {
            removeAt(index)
        }
    }
}
