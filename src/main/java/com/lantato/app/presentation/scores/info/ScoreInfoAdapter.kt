/*
 * Lists the metadata fields as rows and ends the list with one add-field row. setFields copies the
 * fields and marks repeated keys, and setEditable switches the field rows between read-only and
 * editable layouts; both redraw the whole list. Edits and clicks in editable rows change the field
 * objects in place and are reported through the callback properties.
 */
package com.lantato.app.presentation.scores.info

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.presentation.view.EditTextChangeSingleListener
import com.lantato.data.db.MetadataField
import javax.inject.Inject

class ScoreInfoAdapter @Inject constructor() : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val fields: MutableList<MetadataField> = mutableListOf()
    /**
     * Fields whose key repeats the key of an earlier hidden field; setFields fills it and editable
     * rows read it when bound.
     */
    private val duplicates : MutableSet<MetadataField> = mutableSetOf()
    private var editable = false
    /**
     * The owner sets these callbacks; the defaults do nothing, so events are dropped until they
     * are set.
     */
    var onFieldChanged: (position: Int, MetadataField) -> Unit = { _, _ -> }
    var onFieldRemoved: (position: Int, MetadataField) -> Unit = { _, _ -> }
    var onAddFieldClick: () -> Unit = {}

    private fun onRemoveClick(position: Int, field: MetadataField) {
        onFieldRemoved(position, field)
    }

    private fun onAddClick() {
        onAddFieldClick()
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The index just past the last field is the add row: with 3 fields, positions 0 to 2
            // are fields and position 3 is the add row.
            position == fields.size -> R.layout.item_add_field
            editable -> R.layout.item_editable_metadata_field
            !editable -> R.layout.item_score_dialog_info
            else -> throw IllegalArgumentException("Can't create ViewHolder suitable for current conditions")
        }
    }

    override fun getItemCount(): Int {
        return fields.size + 1
    }

    fun setEditable(value: Boolean) {
        editable = value
        notifyDataSetChanged()
    }

    fun setFields(newInfo: List<MetadataField>) {
        fields.clear()
        fields.addAll(newInfo)
        duplicates.clear()
        val keysSet = mutableSetOf<String>()
        // Only hidden fields are checked. The first field with each key is remembered and later
        // ones are marked, so for keys a, b, a only the second a is marked.
        fields.filter { it.isHidden() }.forEach{field -> if(keysSet.contains((field.key)))
            duplicates.add(field) else keysSet.add(field.key) }
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MetadataFieldViewHolder) {
            val field = fields[position]
            holder.bind(field)
        } else if (holder is EditableMetadataFieldViewHolder) {
            val field = fields[position]
            holder.bind(field, duplicates.contains(field))
            holder.itemView.findViewById<ImageView>(R.id.removeFieldImageView).setOnClickListener {
                // The position is captured at bind time and is passed to the callback unchanged.
                onRemoveClick(position, field)
            }
            holder.itemView.findViewById<EditTextChangeSingleListener>(R.id.keyEditText).onTextChangeListener = { text, _, _, _ ->
                if(text.toString()!=field.key) {
                    field.key = text.toString()
                    onFieldChanged(position, field)
                }}
            holder.itemView.findViewById<EditTextChangeSingleListener>(R.id.valueEditText).onTextChangeListener = { text, _, _, _ ->
                if(field.value!=text.toString()){
                    field.value=text.toString()
                }
                onFieldChanged(position, field) }
        } else if(holder is AddFieldViewHolder){
            holder.itemView.findViewById<Button>(R.id.addFieldButton).setOnClickListener{onAddClick()}
            // The add row is always present; outside edit mode only its button is hidden.
            holder.itemView.findViewById<Button>(R.id.addFieldButton).visibility = if(editable) View.VISIBLE else View.GONE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is the layout ID returned by getItemViewType, so it is inflated directly.
        val view = LayoutInflater.from(parent.context)
                .inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.item_score_dialog_info -> MetadataFieldViewHolder(view)
            R.layout.item_editable_metadata_field -> EditableMetadataFieldViewHolder(view)
            R.layout.item_add_field -> AddFieldViewHolder(view)
            else -> throw IllegalArgumentException()
        }
    }
}
