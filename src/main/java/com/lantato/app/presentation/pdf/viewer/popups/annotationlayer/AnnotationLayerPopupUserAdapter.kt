/*
 * Shows the users of an annotation layer popup in a list and forwards revoke-shareback taps to the
 * tapped item. Each new popup state is passed in through submitUiState, whose user list is diffed
 * on a background differ built from the three comparators. Each holder gets its click listener
 * once, at creation. The item's own callback then handles the tap.
 */
package com.lantato.app.presentation.pdf.viewer.popups.annotationlayer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.databinding.ItemAnnotationLayerPopupUserBinding
import com.lantato.core.ext.android.createAsyncDifferConfig

class AnnotationLayerPopupUserAdapter : ListAdapter<AnnotationLayerPopupUserItemUiState, AnnotationLayerUserViewHolder>(createAsyncDifferConfig(
	ContentsSameComparator, ItemsSameComparator, NoPayloadProvider)) {

	/**
	 * True when both items have the same usernameOrId, whatever their visibility flag.
	 */
	private object ContentsSameComparator : (AnnotationLayerPopupUserItemUiState, AnnotationLayerPopupUserItemUiState) -> Boolean {
		override fun invoke(oldItem: AnnotationLayerPopupUserItemUiState, newItem: AnnotationLayerPopupUserItemUiState) =
			oldItem.usernameOrId == newItem.usernameOrId
	}
	/**
	 * Full equality, which per the item's equals covers usernameOrId and isRevokeSharebackVisible
	 * but not the click callback.
	 */
	private object ItemsSameComparator : (AnnotationLayerPopupUserItemUiState, AnnotationLayerPopupUserItemUiState) -> Boolean {
		override fun invoke(oldItem: AnnotationLayerPopupUserItemUiState, newItem: AnnotationLayerPopupUserItemUiState) =
			oldItem == newItem
	}
	/**
	 * Returns null for every pair, so no change payload is produced.
	 */
	private object NoPayloadProvider : (AnnotationLayerPopupUserItemUiState, AnnotationLayerPopupUserItemUiState) -> Any? {
		override fun invoke(p1: AnnotationLayerPopupUserItemUiState, p2: AnnotationLayerPopupUserItemUiState) = null
	}



	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnnotationLayerUserViewHolder {
		val binding =
			ItemAnnotationLayerPopupUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)

		return AnnotationLayerUserViewHolder(binding).apply {
			// The listener is set once per holder, but holders are reused for other rows, so the
			// item is looked up only when the tap happens.
			binding.revokeShareback.setOnClickListener { onRevokeClicked(this) }
		}
	}

	override fun onBindViewHolder(holder: AnnotationLayerUserViewHolder, position: Int) {
		holder.bind(getItem(position))
	}

	private fun onRevokeClicked(holder: AnnotationLayerUserViewHolder) {
		val position = holder.bindingAdapterPosition
		// The holder has no adapter position while it is being removed or a layout is pending, so
		// such a tap is dropped.
		if (position == RecyclerView.NO_POSITION) return
		getItem(position).onRevokeSharebackClick()
	}

	fun submitUiState(uiState: AnnotationLayerPopupUiState) {
		// toList() builds a new list instance, so the differ compares it against the previous
		// list.
		submitList(uiState.userItems.toList())
	}
}
