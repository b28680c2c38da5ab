/*
 * Binds one shape cell by passing the type and config to its ShapePreview and setting that view's
 * selected flag.
 */
package com.lantato.app.presentation.pdf.viewer.popups.symbolshape.shape

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.data.entity.annotation.ShapeAnnotationConfig
import com.lantato.data.entity.annotation.ShapeType

class ShapeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(shapeType: ShapeType, shapeAnnotationConfig: ShapeAnnotationConfig, selected: Boolean) {
        itemView.findViewById<ShapePreview>(R.id.shapeView).setShape(shapeType, shapeAnnotationConfig)
        // ShapePreview.onDraw reads this flag to choose a grey or transparent background.
        itemView.findViewById<ShapePreview>(R.id.shapeView).isSelected = selected
    }
}
