/*
 * A RecyclerView that sets itself up as a transparent, raised notification overlay and stays
 * hidden while it has no rows. showNotification posts the add to a Handler and schedules the
 * removal after displayDurationMillis. The adapter's insert and remove events, observed only while
 * the view is attached to a window, then switch its visibility.
 */
package com.lantato.app.presentation.view.notification

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantato.core.ext.android.dimens.dpToPx
import com.lantato.data.entity.notification.InAppNotification

class InAppNotificationRecyclerView : RecyclerView, InAppNotificationView {
    constructor(context: Context) : super(context) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        setup()
    }

    /**
     * This runs in each constructor body, after the property initializers, so notificationAdapter
     * already exists here. Item animations are switched off.
     */
    private fun setup() {
        elevation = 12.dpToPx()
        visibility = View.GONE
        setBackgroundColor(Color.TRANSPARENT)
        layoutManager = LinearLayoutManager(context)
        adapter = notificationAdapter
        itemAnimator = null
    }

    private val notificationAdapter = InAppNotificationAdapter()

    /**
     * Visibility is recomputed from itemCount in a posted runnable rather than inside the
     * callback. Replacing a row in place triggers neither callback and leaves the count unchanged.
     */
    private val adapterDataObserver = object : AdapterDataObserver() {
        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            post {
                visibility =
                    if (notificationAdapter.itemCount > 0) View.VISIBLE else View.GONE
            }
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            post {
                visibility =
                    if (notificationAdapter.itemCount > 0) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Handler() binds to the looper of the thread that builds the view, so adds and removals run
     * there in the order they were posted.
     */
    private val handler = Handler()

    override fun showNotification(notification: InAppNotification) {
        handler.post {
            notificationAdapter.addNotification(notification)
        }
        // Removal matches by equality. A notification already replaced in its group, or trimmed by
        // the three-row cap, is not found, and nothing happens.
        handler.postDelayed(
            { notificationAdapter.removeNotification(notification) },
            InAppNotificationConstant.displayDurationMillis
        )
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        notificationAdapter.registerAdapterDataObserver(adapterDataObserver)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        notificationAdapter.unregisterAdapterDataObserver(adapterDataObserver)
    }
}
