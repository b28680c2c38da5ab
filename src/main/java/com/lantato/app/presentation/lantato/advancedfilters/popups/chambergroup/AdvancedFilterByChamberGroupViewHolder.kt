/*
 * Binds one chamber instrument row in a RecyclerView. It fills the title, the pin and equality
 * icons and a quantity spinner from a ChamberInstrument. Each control first changes that item in
 * place and then passes the same item to its matching callback. The holder keeps no state of its
 * own, so every value shown comes from the item given to bind.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.chambergroup

import android.view.View
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.core.ext.android.listeners.setItemListener
import com.lantato.data.db.advancedfilter.ChamberInstrument

class AdvancedFilterByChamberGroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object

    fun bind(
        item: ChamberInstrument,
        itemClickListener: (ChamberInstrument) -> Unit,
        itemDeleteListener: (ChamberInstrument) -> Unit,
        itemPinChangeListener: (ChamberInstrument) -> Unit,
        itemEqualityChangeListener: (ChamberInstrument) -> Unit,
        itemQuantityChangeListener: (ChamberInstrument) -> Unit
    ) {
        itemView.apply {
            findViewById<TextView>(R.id.title).text = item.name
            findViewById<ImageButton>(R.id.pin).setImageResource(item.pinIcon)
            findViewById<ImageButton>(R.id.pin).setOnClickListener {
                // The flag is flipped before pinIcon is read again, so the button shows the icon
                // for the new state and the callback receives the changed item.
                item.pinned = !item.pinned
                findViewById<ImageButton>(R.id.pin).setImageResource(item.pinIcon)
                itemPinChangeListener(item)
            }

            findViewById<ImageButton>(R.id.equality).setImageResource(item.equalityIcon)
            findViewById<ImageButton>(R.id.equality).setOnClickListener {
                // The value that follows the current type comes from next(); the icon update and
                // callback then run in the same order as for the pin.
                val nextEquality = item.equalityType.next()
                item.equalityType = nextEquality
                findViewById<ImageButton>(R.id.equality).setImageResource(item.equalityIcon)
                itemEqualityChangeListener(item)
            }

            findViewById<ImageButton>(R.id.delete).setOnClickListener {
                itemDeleteListener(item)
            }
            setOnClickListener {
                itemClickListener(item)
            }

            findViewById<Spinner>(R.id.quantitySpinner).adapter =
                QuantityAdapter(itemView.context, item.quantities)
            // The selection is found by value, not position, so the spinner starts on the entry
            // equal to the item's current quantity.
            val selectedPos = item.quantities.indexOfFirst { it == item.currentQuantity }
            findViewById<Spinner>(R.id.quantitySpinner)
                .setSelection(selectedPos)
            findViewById<Spinner>(R.id.quantitySpinner).setItemListener { pos ->
                item.currentQuantity = item.quantities[pos]
                itemQuantityChangeListener(item)
            }
        }
    }
}
