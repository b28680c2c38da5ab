/*
 * Builds the list of addable tool items for the main or annotation toolbar, and all of them share
 * one random item id. The id is created once per presenter. The selected type is recorded while
 * the presenter is alive. When the presenter is destroyed, the annotation configs stored under
 * that id are removed for every tool type except the selected one. toolbarType has to be set
 * before the view first attaches, because the list is built at that point.
 */
package com.lantato.app.presentation.pdf.viewer.dialog.addtool

import com.lantato.app.domain.pdf.PdfViewConfigInteractor
import com.lantato.app.presentation.base.BasePresenter
import com.lantato.app.presentation.pdf.viewer.toolbar.PdfToolbarType
import com.lantato.data.entity.viewer.EditToolbarItem
import com.lantato.data.entity.viewer.EditToolbarItemType
import com.lantato.data.entity.viewer.PdfViewerConfig
import com.lantato.data.repository.annotation.AnnotationConfigRepository

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class AddToolDialogPresenter @Inject constructor(
	pdfViewConfigInteractor: PdfViewConfigInteractor,
	private val annotationConfigRepository: AnnotationConfigRepository
) : BasePresenter<AddToolDialogView>() {
	var toolbarType: PdfToolbarType = PdfToolbarType.MAIN
	/**
	 * The viewer config is read once, when the presenter is constructed.
	 */
	private val viewerConfig: PdfViewerConfig = pdfViewConfigInteractor.viewerConfig
	var selectedType: EditToolbarItemType? = null
	/**
	 * Every offered item carries this same id, so any config created for one of them is stored
	 * under it.
	 */
	private val itemId = EditToolbarItem.randomId()

	private val currentToolbar: PdfViewerConfig.Toolbar
		get() = when (toolbarType) {
			PdfToolbarType.MAIN -> viewerConfig.mainToolbar
			PdfToolbarType.ANNOTATION -> viewerConfig.annotationToolbar
		}

	/**
	 * If nothing was selected, configs of all seven types are removed. Otherwise only the selected
	 * type's config under this id is kept.
	 */
	override fun onDestroy() {
		super.onDestroy()

		// Clean up unused annotation configs
		if (selectedType != EditToolbarItemType.PENCIL)
			annotationConfigRepository.pencilConfigs.removeConfig(itemId)
		if (selectedType != EditToolbarItemType.HIGHLIGHTER)
			annotationConfigRepository.highlighterConfigs.removeConfig(itemId)
		if (selectedType != EditToolbarItemType.SYMBOL)
			annotationConfigRepository.symbolConfigs.removeConfig(itemId)
		if (selectedType != EditToolbarItemType.SHAPE)
			annotationConfigRepository.shapeConfigs.removeConfig(itemId)
		if (selectedType != EditToolbarItemType.TEXT)
			annotationConfigRepository.textConfigs.removeConfig(itemId)
		if (selectedType != EditToolbarItemType.GLYPH_ERASER)
			annotationConfigRepository.glyphEraserConfigs.removeConfig(itemId)
		if (selectedType != EditToolbarItemType.FREEHAND_ERASER)
			annotationConfigRepository.freehandEraserConfigs.removeConfig(itemId)
	}

	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		// The items are built as not pinnable.
		viewState.setList(
			currentToolbar
				.findAddableTypes()
				.map { EditToolbarItem(itemId, it, 1, isPinnable = false) }
		)
	}
}
