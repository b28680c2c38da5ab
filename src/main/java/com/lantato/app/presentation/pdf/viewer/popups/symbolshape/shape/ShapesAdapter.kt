/*
 * A RecyclerView adapter that shows one cell for each ShapeType value. Each bind loads the shape
 * config for the current selectedIndex from the repository. It marks the cell whose position
 * matches that config's selectedPosition, and reports clicks as positions to the listener.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.data.entity.annotation.ShapeType
import com.lantato.data.repository.annotation.AnnotationConfigRepository
import javax.inject.Inject

class ShapesAdapter @Inject constructor(
    private val annotationConfigRepository: AnnotationConfigRepository
) : RecyclerView.Adapter<ShapeViewHolder>() {

    /**
     * This index picks which entry of shapeConfigs every bind reads. Changing it through
     * setSelectedIndex does not rebind any rows by itself.
     */
    private var selectedIndex = 0

    private var onItemClick: (Int) -> Unit = {}

    override fun getItemCount() = ShapeType.values().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ShapeViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_shape,
            parent,
            false
        )
    )

    private fun handleItemClick(position: Int, view: View) {
        onItemClick(position)
    }

    override fun onBindViewHolder(holder: ShapeViewHolder, position: Int) {

        // The click reports the position captured at this bind.
        holder.itemView.setOnClickListener { view -> handleItemClick(position, view) }

        val shapeAnnotationConfig = annotationConfigRepository.shapeConfigs.getOrCreate(selectedIndex)
        // If selectedPosition is 2, only the third cell is drawn as selected.
        val selected = position == shapeAnnotationConfig.selectedPosition
        val shapeType = ShapeType.fromPosition(position)

        holder.bind(shapeType, shapeAnnotationConfig, selected)
    }

    fun setOnItemClick(listener: (Int) -> Unit) {
        onItemClick = listener
    }

    fun setSelectedIndex(selectedIndex: Int) {
        this.selectedIndex = selectedIndex
    }
}
