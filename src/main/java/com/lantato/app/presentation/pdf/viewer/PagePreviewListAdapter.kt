/*
 * Shows page thumbnails with the selected one highlighted. Items are diffed asynchronously,
 * matched by originalPosition and compared by equality. Annotations and jump buttons sit in side
 * maps keyed by originalPosition and are read at bind time. A selection change rebinds only two
 * rows, using a Boolean payload that toggles the background.
 */
package com.lantato.app.presentation.pdf.viewer

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.databinding.ViewPreviewPageBinding
import com.lantato.core.ext.android.createAsyncDifferConfig
import com.lantato.data.db.JumpButton
import com.lantato.data.db.PdfPageDTO
import com.lantato.data.entity.annotation.BaseAnnotation
import java.io.File

class PagePreviewListAdapter :
	ListAdapter<PdfPageDTO, PagePreviewListAdapter.ViewHolder>(
		createAsyncDifferConfig(
			{ oldItem: PdfPageDTO, newItem: PdfPageDTO -> oldItem.originalPosition == newItem.originalPosition },
			// Content equals to object equals because the object contains the item's content
			{ oldItem: PdfPageDTO, newItem: PdfPageDTO -> oldItem == newItem }
		)
	) {

	// onBindViewHolder looks these up by the item's originalPosition, so entries follow their page
	// at any adapter position.
	private val annotationsByPage = mutableMapOf<Int /* page position */, List<BaseAnnotation>>()
	private val jumpButtonsByPage = mutableMapOf<Int /* page position */, List<JumpButton>>()
	// This is an adapter position, unlike the map keys, and it starts at the first row.
	private var selectedPosition = 0

	fun setSelectedPosition(position: Int) {
		val oldPosition = selectedPosition
		if (oldPosition != position) {
			selectedPosition = position
			// The payload false clears the old row and true highlights the new one via the payload
			// path; e.g. moving from 0 to 3 rebinds only rows 0 and 3.
			notifyItemChanged(oldPosition, false)
			notifyItemChanged(selectedPosition, true)
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
		val binding = ViewPreviewPageBinding.inflate(
			LayoutInflater.from(parent.context),
			parent,
			false
		)
		return ViewHolder(binding)
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int) {
		val pageDTO = getItem(position)
		// The label is 1-based, so adapter position 0 shows 1.
		holder.bind(
			pageDTO,
			annotationsByPage.getOrDefault(pageDTO.originalPosition, emptyList()),
			jumpButtonsByPage.getOrDefault(pageDTO.originalPosition, emptyList()),
			position + 1,
			selectedPosition == position
		)
	}

	override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
		// No payload means a full change, such as one from the differ, so the whole row is
		// rebound.
		if (payloads.isEmpty()) {
			onBindViewHolder(holder, position)
			return
		}
		// Only the latest Boolean payload is read; a non-Boolean payload causes no rebind.
		val payload = payloads.lastOrNull { it is Boolean }
		(payload as? Boolean)?.let { holder.setHighlighted(it) }
	}

	/**
	 * Wrapper to bind the data to the view
	 */
	class ViewHolder(private val binding: ViewPreviewPageBinding) :
		RecyclerView.ViewHolder(binding.root) {

		fun bind(
			pageDTO: PdfPageDTO,
			annotations: List<BaseAnnotation>,
			jumpButtons: List<JumpButton>,
			position: Int,
			highlighted: Boolean
		) {
			binding.pagePreview.setPageFromDto(pageDTO, annotations, jumpButtons)
			// This is checked only at bind time, so the spinner stays visible until the row is
			// rebound after the preview file exists.
			val fileDoesNotExist = File(pageDTO.previewFilePath).exists().not()
			binding.progressBar.visibility = if (fileDoesNotExist) View.VISIBLE else View.GONE
			binding.pagePositionText.text = position.toString()
			setHighlighted(highlighted)
		}

		fun setHighlighted(highlighted: Boolean) {
			binding.root.setBackgroundResource(
				if (highlighted) android.R.color.black else android.R.color.transparent
			)
		}
	}

	fun setAnnotations(annotations: Map<Int, List<BaseAnnotation>>) {
		// This replaces every entry but notifies nothing, so rows show the new data only when next
		// bound. The other three setters below behave alike.
		annotationsByPage.clear()
		annotationsByPage.putAll(annotations)
	}

	fun setJumpButtons(jumpButtons: Map<Int, List<JumpButton>>) {
		jumpButtonsByPage.clear()
		jumpButtonsByPage.putAll(jumpButtons)
	}

	fun putAnnotations(position: Int, annotations: List<BaseAnnotation>) {
		annotationsByPage[position] = annotations
	}

	fun putJumpButtons(position: Int, jumpButtons: List<JumpButton>) {
		jumpButtonsByPage[position] = jumpButtons
	}
}
