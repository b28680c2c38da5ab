/*
 * Binds a toolbar item's preview icon to the stored annotation settings for that item. bindItem
 * picks a branch by item type, reads the current settings with getOrCreate and draws them at once,
 * then subscribes to later changes for the same item id so the icon follows edits. The implementer
 * supplies the disposable property, which keeps only the latest subscription. Each bind disposes
 * the previous subscription first, so one helper serves one view that is rebound when it is
 * reused.
 */
package com.lantato.app.presentation.pdf.viewer.popups.more.adapter

import android.view.View
import com.lantato.app.domain.pdf.AnnotationConfigInteractor
import com.lantato.app.presentation.pdf.viewer.toolbar.PdfColorView
import com.lantato.app.presentation.pdf.viewer.toolbar.PdfEraserView
import com.lantato.app.presentation.pdf.viewer.toolbar.PdfPencilView
import com.lantato.app.presentation.pdf.viewer.toolbar.PdfSymbolShapeView
import com.lantato.app.presentation.pdf.viewer.toolbar.PdfTextView
import com.lantato.data.entity.viewer.EditToolbarItem
import com.lantato.data.entity.viewer.EditToolbarItemType
import com.lantato.data.repository.annotation.AnnotationConfigRepository
import io.reactivex.disposables.Disposable

/**
 * 批注图标绑定辅助接口
 */
interface AnnotationIconHelper {

    /**
     * Backing state owned by the implementer; holds the subscription from the most recent bindItem
     * call and is not cleared after disposal.
     */
    var disposable: Disposable?

    /**
     * 绑定图标项目的状态
     */
    fun bindItem(
        annotationConfigRepository: AnnotationConfigRepository,
        annotationConfigInteractor: AnnotationConfigInteractor,
        item: EditToolbarItem,
        itemView: View,
        viewId: Int
    ) {
        // Without this, a reused view would keep receiving updates for its previous item and could
        // be redrawn with that item's settings.
        disposable?.dispose()

        // The view under viewId must be of the class each branch asks for, or findViewById's cast
        // fails; types with no branch leave the field holding the already disposed subscription.
        when (item.type) {
            EditToolbarItemType.PENCIL -> {
                // Drawing from getOrCreate first means the icon shows settings immediately instead
                // of waiting for the observable.
                val config = annotationConfigRepository.pencilConfigs.getOrCreate(item.id)
                itemView.findViewById<PdfPencilView>(viewId).apply {
                    applyPencilConfig(config)
                    disposable = annotationConfigRepository.pencilConfigs.observe(item.id).subscribe {
                        applyPencilConfig(it)
                    }
                }
            }
            EditToolbarItemType.HIGHLIGHTER -> {
                val config = annotationConfigRepository.highlighterConfigs.getOrCreate(item.id)
                // Highlighters reuse the pencil view but go through applyHighlighterConfig.
                itemView.findViewById<PdfPencilView>(viewId).apply {
                    applyHighlighterConfig(config)
                    disposable = annotationConfigRepository.highlighterConfigs.observe(item.id).subscribe {
                        applyHighlighterConfig(it)
                    }
                }
            }
            EditToolbarItemType.SYMBOL -> {
                // The interactor turns symbol settings into a drawable annotation, both here and
                // in the map below, so the first draw and every update are resolved the same way.
                val annotation = annotationConfigInteractor.resolveSymbolAnnotation(
                    annotationConfigRepository.symbolConfigs.getOrCreate(item.id)
                )
                itemView.findViewById<PdfSymbolShapeView>(viewId).apply {
                    setAnnotation(annotation)
                    disposable = annotationConfigRepository.symbolConfigs.observe(item.id).map {
                        annotationConfigInteractor.resolveSymbolAnnotation(it)
                    }.subscribe {
                        setAnnotation(it)
                    }
                }
            }
            EditToolbarItemType.SHAPE -> {
                val config = annotationConfigRepository.shapeConfigs.getOrCreate(item.id)
                itemView.findViewById<PdfSymbolShapeView>(viewId).apply {
                    // Shapes convert their own settings with toAnnotation, without the interactor.
                    setAnnotation(config.toAnnotation())
                    disposable = annotationConfigRepository.shapeConfigs.observe(item.id).subscribe {
                        setAnnotation(it.toAnnotation())
                    }
                }
            }
            EditToolbarItemType.TEXT -> {
                val config = annotationConfigRepository.textConfigs.getOrCreate(item.id)
                itemView.findViewById<PdfTextView>(viewId).apply {
                    applyAnnotationConfig(config)
                    disposable = annotationConfigRepository.textConfigs.observe(item.id).subscribe {
                        applyAnnotationConfig(it)
                    }
                }
            }
            EditToolbarItemType.GLYPH_ERASER -> {
                val config = annotationConfigRepository.glyphEraserConfigs.getOrCreate(item.id)
                itemView.findViewById<PdfEraserView>(viewId).apply {
                    // Both eraser kinds use the same view and pass only stroke and shapeType,
                    // though they read separate config stores.
                    configure(config.stroke, config.shapeType)
                    disposable = annotationConfigRepository.glyphEraserConfigs.observe(item.id).subscribe {
                        configure(it.stroke, it.shapeType)
                    }
                }
            }
            EditToolbarItemType.FREEHAND_ERASER -> {
                val config = annotationConfigRepository.freehandEraserConfigs.getOrCreate(item.id)
                itemView.findViewById<PdfEraserView>(viewId).apply {
                    configure(config.stroke, config.shapeType)
                    disposable = annotationConfigRepository.freehandEraserConfigs.observe(item.id).subscribe {
                        configure(it.stroke, it.shapeType)
                    }
                }
            }
            EditToolbarItemType.COLOR -> {
                val config = annotationConfigRepository.colorConfigs.getOrCreate(item.id)
                itemView.findViewById<PdfColorView>(viewId).apply {
                    applyColorConfig(config)
                    disposable = annotationConfigRepository.colorConfigs.observe(item.id).subscribe {
                        applyColorConfig(it)
                    }
                }
            }
            else -> {
                // 对于不支持预览的工具，此处无需处理
            }
        }
    }
}
