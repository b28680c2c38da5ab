/*
 * A single filter-list row with a title and a state image whose visibility stands for the row's
 * on/off state. Each bind method sets its own click listener, replacing the earlier one, so the
 * last bind called decides what a click does. The page-filter and toggle binds store their
 * callback in a field; passing null keeps the callback already stored, which starts as a no-op.
 */
package com.lantato.app.presentation.view.filter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.core.view.isVisible
import com.lantato.app.R
import com.lantato.data.db.PageFilter
import kotlinx.android.synthetic.main.view_filter_item.view.*

class FilterListItemView : FrameLayout {

    private var onFilterClickListener: (PageFilter) -> Unit = {}
    private var onToggleClickListener: (Boolean) -> Unit = {}

    constructor(context: Context) : super(context) {
        inflate(context, R.layout.view_filter_item, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_filter_item, this)
    }

    fun bindAllFilterItem(title: String, onAllFilterClickListener: () -> Unit) {
        filterTitleTextView.text = title
        // The all-filter row hides the state image, and a click only calls the given callback
        // without flipping any state.
        filterStateImageView.visibility = View.GONE
        setOnClickListener { onAllFilterClickListener() }
    }

    fun bindPageFilter(pageFilter: PageFilter, onFilterClickListener: ((PageFilter) -> Unit)? = null) {
        if (onFilterClickListener != null) {
            this.onFilterClickListener = onFilterClickListener
        }
        filterTitleTextView.text = pageFilter.title
        filterStateImageView.visibility = if (pageFilter.isEnabled) View.VISIBLE else View.GONE

        setOnClickListener {
            // The new value is the inverse of what the image shows before it flips, so a visible
            // image sets isEnabled to false, and the callback then gets the already updated
            // pageFilter.
            pageFilter.isEnabled = !filterStateImageView.isVisible
            this.onFilterClickListener(pageFilter)
            // The image flips after the callback, based on its current visibility rather than on
            // pageFilter.isEnabled.
            filterStateImageView.visibility =
                if (!filterStateImageView.isVisible) View.VISIBLE else View.GONE
        }
    }

    fun bindToggleItem(
        title: String? = null,
        checked: Boolean,
        onToggleClickListener: ((Boolean) -> Unit)? = null
    ) {
        if (title != null) {
            filterTitleTextView.text = title
        }
        if (onToggleClickListener != null) {
            this.onToggleClickListener = onToggleClickListener
        }
        filterStateImageView.visibility = if (checked) View.VISIBLE else View.GONE

        setOnClickListener {
            // For example, a hidden image gives newState true; the callback gets true, and the
            // image is then made visible.
            val newState = !filterStateImageView.isVisible
            this.onToggleClickListener(newState)
            filterStateImageView.visibility =
                if (newState) View.VISIBLE else View.GONE
        }
    }
}
