/*
 * Spinner adapter for whole-number quantities. The closed spinner uses the facade layout and the
 * open list uses the item layout. Both are filled by one shared routine that prints the number, or
 * the "many" string for very large values.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.lantato.app.R

internal class QuantityAdapter(context: Context, quantities: List<Int>) :
    ArrayAdapter<Int>(context, R.layout.view_advanced_filter_quantity_dropdown_facade, quantities) {

    // Quantities at or above this value are shown as "many"
    private val manyThreshold = 1000000

    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View = bindView(position, convertView, parent, R.layout.view_advanced_filter_quantity_dropdown_item)

    override fun getView(
        position: Int,
        convertView: View?,
        parent: ViewGroup,
    ): View = bindView(position, convertView, parent, R.layout.view_advanced_filter_quantity_dropdown_facade)

    private fun bindView(
        position: Int,
        convertView: View?,
        parent: ViewGroup?,
        layout: Int,
    ): View {
        // A recycled view is reused as it is; otherwise the requested layout is inflated without a
        // parent.
        val view = convertView ?: LayoutInflater.from(context).inflate(layout, null)
        val item = getItem(position) ?: 0
        view.findViewById<TextView>(android.R.id.text1)?.text =
            if (item >= manyThreshold) {
                context.getString(R.string.many)
            } else {
                item.toString()
            }
        return view
    }
}
