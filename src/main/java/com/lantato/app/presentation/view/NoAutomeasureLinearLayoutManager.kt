/*
 * A LinearLayoutManager with auto-measuring turned off, so RecyclerView measures through the
 * manager's onMeasure. It is built only from XML attribute values.
 */
package com.lantato.app.presentation.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

class NoAutomeasureLinearLayoutManager(
    context: Context,
    attrs: AttributeSet,
    defStyleAttr: Int,
    defStyleRes: Int,
) : LinearLayoutManager(context, attrs, defStyleAttr, defStyleRes) {
    override fun isAutoMeasureEnabled(): Boolean = false
}
