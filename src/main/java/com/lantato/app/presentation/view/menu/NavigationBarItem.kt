/*
 * A navigation bar item that reads a title, an icon and an optional notification icon from XML
 * attributes when it is built. A missing title hides the title view, and a missing icon aborts
 * inflation with an InflateException. updateIcon shows the notification icon only while the
 * notification flag is set and that icon exists; otherwise it shows the plain icon. It runs on
 * attach, on invalidate, on selection change and from setNotification, so the image always follows
 * the latest flag.
 */
package com.lantato.app.presentation.view.menu

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.InflateException
import android.view.View
import android.widget.FrameLayout
import com.lantato.app.R
import kotlinx.android.synthetic.main.view_navigation_item.view.*

class NavigationBarItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var notification: Boolean = false
    private var icon: Drawable? = null
    private var notificationIcon: Drawable? = null

    init {
        inflate(getContext(), R.layout.view_navigation_item, this)

        val attributes =
            context.theme.obtainStyledAttributes(attrs, R.styleable.NavigationBarItem, 0, 0)

        // Styleable indices: 2 = title, 1 = icon, 0 = icon shown with a notification
        if (attributes.hasValue(2)) {
            val title = attributes.getString(2)
            itemTitleTextView.text = title
        } else {
            itemTitleTextView.visibility = View.GONE
        }

        if (attributes.hasValue(1)) {
            icon = attributes.getDrawable(1)
        } else {
            throw InflateException("Please add app:itemIcon=\"@drawable/itemIconSelector\" to NavigationBarItem")
        }

        if (attributes.hasValue(0)) {
            notificationIcon = attributes.getDrawable(0)
        }

        // Recycling returns the TypedArray once every value has been read, so no attribute read
        // may come after it.
        attributes.recycle()
    }

    private fun updateIcon() {
        if (notification && notificationIcon != null) {
            itemImageView.setImageDrawable(notificationIcon)
        } else {
            itemImageView.setImageDrawable(icon)
        }
    }

    override fun invalidate() {
        super.invalidate()
        updateIcon()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        updateIcon()
    }

    fun setNotification(notification: Boolean) {
        this.notification = notification
        updateIcon()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateIcon()
    }
}
