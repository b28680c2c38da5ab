/*
 * Shows a list of extra PDF toolbar items in a popup: newInstance stores the item list,
 * onViewCreated builds the list with the injected adapter, and onDestroyView detaches it. The
 * public setters pass click, long-click, switch and selection state straight into the adapter, so
 * they work only after the fragment has been injected.
 */
package com.lantato.app.presentation.pdf.viewer.popups.more

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.presentation.pdf.viewer.popups.more.adapter.PdfToolbarMorePopupAdapter
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.data.entity.viewer.EditToolbarItem
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_popup_pdf_viewer_more.*

/**
 * 此视图处理显示其他PDF工具栏项目的弹出窗口的状态
 */
@AndroidEntryPoint
class PdfToolbarMorePopupFragment : Hilt_PdfToolbarMorePopupFragment() {

    @Inject
    lateinit var adapter: PdfToolbarMorePopupAdapter

    // Set by newInstance and read once, when setupRecyclerView builds the list.
    private var items: List<EditToolbarItem> by FragmentArg()

    companion object {

        fun newInstance(items: List<EditToolbarItem>): PdfToolbarMorePopupFragment {
            return PdfToolbarMorePopupFragment().apply { this.items = items }
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_popup_pdf_viewer_more

    override fun onDestroyView() {
        // Detaching the adapter recycles the bound holders so their work ends with the view.
        recyclerView.adapter = null
        super.onDestroyView()
    }

    /**
     * 设置列表
     */
    private fun setupRecyclerView() {
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        adapter.submitList(items)

        recyclerView.run {
            setHasFixedSize(true)
            // The layout must already give the list a LinearLayoutManager, or this cast throws;
            // the qualified context is the fragment's, not the RecyclerView's own.
            addItemDecoration(DividerItemDecoration(this@PdfToolbarMorePopupFragment.context, (layoutManager as LinearLayoutManager).orientation))
            itemAnimator = DefaultItemAnimator()
            // Inside run, the bare name adapter means the RecyclerView's property, so the label is
            // needed to reach the injected one.
            adapter = this@PdfToolbarMorePopupFragment.adapter
        }
    }

    fun setOnItemClickListener(listener: (View, EditToolbarItem) -> Unit) {
        adapter.onItemClickListener = { view, item -> listener(view, item) }
    }

    fun setOnItemLongClickListener(listener: (View, EditToolbarItem) -> Unit) {
        adapter.onItemLongClickListener = { view, item -> listener(view, item) }
    }

    // Only assigns the two adapter properties; nothing here triggers a rebind.
    fun updateSelection(fileItemId: String, originalPositions: Set<Int>) {
        adapter.fileItemId = fileItemId
        adapter.originalPositions = originalPositions
    }

    // Routes clicks on an item's enable switch, not on the row itself.
    fun setOnItemActionListener(listener: (View, EditToolbarItem) -> Unit) {
        adapter.onEnableSwitchClickListener = { view, item -> listener(view, item) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs here because the synthetic recyclerView lookup needs the created view.
        setupRecyclerView()
    }
}
