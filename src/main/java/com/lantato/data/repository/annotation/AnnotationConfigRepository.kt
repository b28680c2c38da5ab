/*
 * Groups the nine annotation config mediators behind one injected repository, so that lifecycle
 * calls and colour changes reach all of them together. Each lifecycle method forwards one mediator
 * call to every entry of a fixed mediator list, in that list's order. The colour setter writes a
 * single colour into the configs of five mediators through updateEachConfig.
 */
package com.lantato.data.repository.annotation

import androidx.annotation.ColorInt
import com.lantato.data.entity.annotation.AnnotationConfig
import com.lantato.data.repository.annotation.mediator.AnnotationConfigMediator
import com.lantato.data.repository.annotation.mediator.ColorAnnotationConfigMediator
import com.lantato.data.repository.annotation.mediator.FreehandEraserAnnotationConfigMediator
import com.lantato.data.repository.annotation.mediator.GlyphEraserAnnotationConfigMediator
import com.lantato.data.repository.annotation.mediator.HighlighterAnnotationConfigMediator
import com.lantato.data.repository.annotation.mediator.PencilAnnotationConfigMediator
import com.lantato.data.repository.annotation.mediator.ShapeAnnotationConfigMediator
import com.lantato.data.repository.annotation.mediator.SublineAnnotationConfigMediator
import com.lantato.data.repository.annotation.mediator.SymbolAnnotationConfigMediator
import com.lantato.data.repository.annotation.mediator.TextAnnotationConfigMediator
import javax.inject.Inject

class AnnotationConfigRepository @Inject constructor(
    val pencilConfigs: PencilAnnotationConfigMediator,
    val highlighterConfigs: HighlighterAnnotationConfigMediator,
    val symbolConfigs: SymbolAnnotationConfigMediator,
    val sublineConfigs: SublineAnnotationConfigMediator,
    val shapeConfigs: ShapeAnnotationConfigMediator,
    val textConfigs: TextAnnotationConfigMediator,
    val glyphEraserConfigs: GlyphEraserAnnotationConfigMediator,
    val freehandEraserConfigs: FreehandEraserAnnotationConfigMediator,
    val colorConfigs: ColorAnnotationConfigMediator
) {

    /**
     * A mediator added to the constructor must also be added here, or none of the four lifecycle
     * methods will reach it.
     */
    private val mediators: List<AnnotationConfigMediator<out AnnotationConfig>> = listOf(pencilConfigs, highlighterConfigs, symbolConfigs, sublineConfigs, shapeConfigs, textConfigs, glyphEraserConfigs, freehandEraserConfigs, colorConfigs)

    /**
     * The method names differ from the calls they make: resetAll runs refreshCache and stopAll
     * runs resetToDefaults, so go by the called method.
     */
    fun resetAll() { mediators.forEach { it.refreshCache() } }
    fun startAll() { mediators.forEach { it.publishAll() } }
    fun stopAll() { mediators.forEach { it.resetToDefaults() } }
    fun finishAll() { mediators.forEach { it.clearCache() } }

    // Sublines and erasers keep their own colour.
    fun setColor(@ColorInt color: Int) {
        // A colour such as 0xFFFF0000 reaches only these five mediators, so colorConfigs is left
        // unchanged as well.
        pencilConfigs.updateEachConfig { it.color = color }
        highlighterConfigs.updateEachConfig { it.color = color }
        symbolConfigs.updateEachConfig { it.color = color }
        shapeConfigs.updateEachConfig { it.color = color }
        textConfigs.updateEachConfig { it.color = color }
    }

    companion object
}
