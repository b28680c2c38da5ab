/*
 * Displays one Omni Search result section in a RecyclerView. updateSection flattens a section
 * state into data rows followed by optional smart-search and show-more rows, and ListAdapter diffs
 * that list against the current one. Each row's class picks a view type whose ordinal travels from
 * getItemViewType to onCreateViewHolder, where the matching holder is built and its click
 * listeners are wired. Clicks resolve the holder's current position back to an item and forward it
 * to the public callback properties. Partial rebinds keep only the newest payload of each class.
 */
package com.lantato.app.presentation.omnisearch.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import com.google.android.material.switchmaterial.SwitchMaterial
import com.lantato.app.R
import com.lantato.app.domain.LocalFileInteractor
import com.lantato.app.domain.publishers.PlaybackPublisher
import com.lantato.app.presentation.omnisearch.OmniSearchSectionState
import com.lantato.app.presentation.view.DownloadFileView
import com.lantato.core.FeatureFlags
import com.lantato.core.ext.android.createAsyncDifferConfig
import com.lantato.core.ext.android.javaClassSimpleName
import com.lantato.data.Searchable
import com.lantato.data.publisher.DownloadProgressPublisher
import com.lantato.data.repository.SettingsRepository

/**
 * The main adapter used for results in the Omni Search.
 */
class OmniSearchAdapter<T : Searchable>(
    private val downloadProgressPublisher: DownloadProgressPublisher,
    private val localFileInteractor: LocalFileInteractor,
    private val playbackPublisher: PlaybackPublisher,
    private val settingsRepository: SettingsRepository,
    @StringRes private val showMoreLabelRes: Int,
) : ListAdapter<Searchable, OmniSearchViewHolder>(createAsyncDifferConfig(
    { old, new -> old.stableId == new.stableId },
    { _, _ -> false },
    { _, _ -> null },
)) {

    // setHasStableIds sits in init because RecyclerView rejects changing the stable-ID mode once
    // the adapter has observers. Of the differ lambdas above, the first matches rows by stableId,
    // the second answers false for every pair, and the third gives no payload.
    init {
        setHasStableIds(true)
    }


    // Their ordinals are the view-type ints, and onCreateViewHolder maps them back with
    // values()[viewType], so reordering entries keeps both sides in step. A new entry needs its
    // own branch in that when.
    companion object {
        enum class ViewType {
            DATA,
            SHOW_MORE,
            SMART_SEARCH,
            LOADING,
        }
    }

    // The click callbacks are read through the adapter at click time, so reassigning them also
    // affects rows that already exist. The defaults do nothing.
    var onItemClick: (T) -> (Unit) = {}
    var onDownloadClick: (T) -> (Unit) = {}
    var onMoreOptionsClick: (T, View) -> (Unit) = { _, _ -> }
    var onShowMoreClick: () -> (Unit) = {}
    var onSmartSearchClick: () -> (Unit) = {}
    // Unlike the click callbacks, these are captured when a data holder is created, so later
    // changes only reach holders created afterwards.
    var iconGenerator: (T) -> (Int) = { 0 }
    var badgeGenerator: (T) -> (Int) = { 0 }

    // Every row needs a distinct stableId, marker rows included, because both this ID and the
    // differ's item match depend on it.
    override fun getItemId(position: Int): Long {
        // Stable IDs are enabled, so the item's ID serves as the stable ID
        return getItem(position).stableId
    }

    // Any item that is not one of the three marker types becomes a data row.
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ShowMoreItem -> ViewType.SHOW_MORE.ordinal
        is SmartSearchItem -> ViewType.SMART_SEARCH.ordinal
        is LoadingItem -> ViewType.LOADING.ordinal
        else -> ViewType.DATA.ordinal
    }

    // Example: three items with smart search on and showMoreNumber 5 submit five rows: the three
    // items, then SmartSearchItem, then ShowMoreItem(5, showMoreLabelRes).
    fun updateSection(sectionState: OmniSearchSectionState) {
        submitList(
            sectionState
                .items
                .toMutableList()
                .also { list ->
                    if (sectionState.isSmartSearchDisplayed) {
                        list += SmartSearchItem
                    }

                    // A count of zero or less adds no show-more row.
                    if (sectionState.showMoreNumber > 0) {
                        list += ShowMoreItem(sectionState.showMoreNumber, showMoreLabelRes)
                    }
                }
        )
    }

    override fun onBindViewHolder(holder: OmniSearchViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }

    // Example: payloads [A1, B1, A2], where the letters are classes, group into A=[A1, A2] and
    // B=[B1] in first-seen order, so A2 and then B1 are bound.
    override fun onBindViewHolder(holder: OmniSearchViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Payloads are grouped by class name, and only the latest of each class is applied.
            // Earlier payloads of the same class in one batch are dropped.
            payloads
                .groupBy { it.javaClassSimpleName() }
                .values
                .forEach { payload ->
                    payload.lastOrNull()?.also { holder.bindPayload(it, position) }
                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OmniSearchViewHolder {
        // viewType is an ordinal produced by getItemViewType, so it indexes ViewType directly.
        return when (ViewType.values()[viewType]) {
            ViewType.DATA -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_omni_search_data, parent, false)

                view.findViewById<TextView>(R.id.thirdTitle)
                    .apply {
                        // The debug flag is read only when a holder is created, so holders that
                        // already exist keep their visibility.
                        isVisible = FeatureFlags.enableOmniSearchDebugMode
                    }

                view.findViewById<SwitchMaterial>(R.id.thirdTitleShrinkSwitch)
                    .apply {
                        isVisible = FeatureFlags.enableOmniSearchDebugMode
                        // The listener captures this row's view, so the switch only changes its
                        // own row's third title.
                        setOnCheckedChangeListener { button, isChecked ->
                            onThirdTitleShrinkToggled(view, button, isChecked)
                        }
                    }

                val viewHolder = OmniSearchDataViewHolder(
                    itemView = view,
                    iconGenerator = iconGenerator,
                    badgeGenerator = badgeGenerator,
                    downloadProgressPublisher = downloadProgressPublisher,
                    localFileInteractor = localFileInteractor,
                    playbackPublisher = playbackPublisher,
                    settingsRepository = settingsRepository,
                )

                // Here this is the adapter, whereas inside the apply blocks below it is the
                // holder, hence this@OmniSearchAdapter there.
                viewHolder.itemView.setOnClickListener { onItemClicked(viewHolder, this, it) }

                viewHolder.itemView.findViewById<DownloadFileView>(R.id.downloadFileView).setOnClickListener {
                    onDownloadClicked(viewHolder, this, it)
                }

                // The clicked button itself is passed on as the view argument of
                // onMoreOptionsClick.
                viewHolder.itemView.findViewById<ImageView>(R.id.moreOptionsButton).setOnClickListener {
                    onMoreOptionsClicked(viewHolder, this, it)
                }

                viewHolder
            }
            ViewType.SHOW_MORE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_omni_search_blue_text, parent, false)
                OmniSearchShowMoreViewHolder(view).apply {
                    itemView.setOnClickListener { onShowMoreClicked(this@OmniSearchAdapter, it) }
                }
            }
            ViewType.SMART_SEARCH -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_omni_search_blue_text, parent, false)
                // The smart-search label never varies, so it is set once at creation rather than
                // on each bind.
                view.findViewById<TextView>(R.id.title).setText(R.string.smart_works_search)
                OmniSearchSmartSearchViewHolder(view).apply {
                    itemView.setOnClickListener { onSmartSearchClicked(this@OmniSearchAdapter, it) }
                }
            }
            ViewType.LOADING -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_omni_search_loading, parent, false)
                OmniSearchLoadingViewHolder(view)
            }
        }
    }

    private fun onThirdTitleShrinkToggled(view: View, button: CompoundButton, isChecked: Boolean) {
        // Collapses the third title to a single line while the switch is checked
        view.findViewById<TextView>(R.id.thirdTitle).maxLines = if (isChecked) 1 else Int.MAX_VALUE
    }

    private fun onItemClicked(holder: OmniSearchDataViewHolder<T>, adapter: OmniSearchAdapter<T>, view: View) {
        // bindingAdapterPosition is NO_POSITION while the holder has no data position, such as
        // during a pending removal, so the click is dropped instead of reading a wrong row.
        val position = holder.bindingAdapterPosition
        if (position == NO_POSITION) {
            return
        }

        adapter.getItem(position)?.also { item ->
            adapter.onItemClick(item as T)
        }
    }

    // Uses the same position check as onItemClicked and forwards to onDownloadClick.
    private fun onDownloadClicked(holder: OmniSearchDataViewHolder<T>, adapter: OmniSearchAdapter<T>, view: View) {
        val position = holder.bindingAdapterPosition
        if (position == NO_POSITION) {
            return
        }

        adapter.getItem(position)?.also { item ->
            adapter.onDownloadClick(item as T)
        }
    }

    // Uses the same position check and passes the clicked button view along with the item.
    private fun onMoreOptionsClicked(holder: OmniSearchDataViewHolder<T>, adapter: OmniSearchAdapter<T>, view: View) {
        val position = holder.bindingAdapterPosition
        if (position == NO_POSITION) {
            return
        }

        adapter.getItem(position)?.also { item ->
            adapter.onMoreOptionsClick(item as T, view)
        }
    }

    // Marker rows carry no item, so show-more and smart-search clicks need no position lookup.
    private fun onShowMoreClicked(adapter: OmniSearchAdapter<T>, view: View) {
        adapter.onShowMoreClick()
    }

    private fun onSmartSearchClicked(adapter: OmniSearchAdapter<T>, view: View) {
        adapter.onSmartSearchClick()
    }
}
