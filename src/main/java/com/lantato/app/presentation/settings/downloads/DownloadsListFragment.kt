/*
 * Shows the list of pending downloads and passes user actions to the presenter, which drives this
 * view back through the DownloadsListView callbacks. Full lists go through the adapter's differ,
 * while progress maps patch the rows already shown. Row clicks, stop-all and restart-all each call
 * one presenter method. When the placeholder shows, the list and both action buttons hide and the
 * screen is allowed to turn off.
 */
package com.lantato.app.presentation.settings.downloads

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lantato.app.R
import com.lantato.app.presentation.view.TaggedTextView
import com.lantato.core.ext.android.loadDrawable
import com.lantato.data.db.LocalFile
import com.lantato.data.entity.Download
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class DownloadsListFragment: Hilt_DownloadsListFragment(), DownloadsListView {

    @Inject
    lateinit var downloadsAdapter: DownloadsListAdapter

    @Inject
    lateinit var daggerPresenter: dagger.Lazy<DownloadsListPresenter>

    @InjectPresenter
    lateinit var presenter: DownloadsListPresenter

    /**
     * Moxy calls this to build the presenter, so the Lazy holds off Dagger's construction until
     * that moment.
     */
    @ProvidePresenter
    fun createPresenter(): DownloadsListPresenter = daggerPresenter.get()

    override fun getLayoutResId(): Int = R.layout.fragment_downloads_list

    override fun showDownloadsList(downloadingFiles: List<LocalFile>) {
        // submitList diffs in the background, so the rows change once the differ finishes, not
        // when this returns.
        downloadsAdapter.submitList(downloadingFiles)
    }

    override fun setPlaceHolderVisibility(visible: Boolean) {
        requireView().findViewById<LinearLayout>(R.id.placeholder).isVisible = visible
        requireView().findViewById<RecyclerView>(R.id.downloadsRecyclerView).isVisible = !visible
        requireView().findViewById<TextView>(R.id.tvStopAllDownloads).isVisible = !visible
        requireView().findViewById<TextView>(R.id.tvRestartAll).isGone = visible
        // The screen is kept on only while the list is visible.
        setKeepScreenOn(!visible)
    }

    override fun onDestroyView() {
        // The injected adapter outlives this view, so it is detached here to drop its link to the
        // old RecyclerView.
        view?.findViewById<RecyclerView>(R.id.downloadsRecyclerView)?.adapter = null
        super.onDestroyView()
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun onStopAllClicked(view: View) {
        presenter.cancelDownloads()
    }

    private fun onRestartAllClicked(view: View) {
        presenter.downloadAll()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<ImageView>(R.id.backButton)?.setOnClickListener {
            onBackClicked(it)
        }
        // The adapter calls this and then redraws the clicked row itself, since the presenter may
        // change that file's state in place.
        downloadsAdapter.itemClickListener = {
            presenter.downloadFile(it)
        }
        requireView().findViewById<RecyclerView>(R.id.downloadsRecyclerView).apply {
            setHasFixedSize(true)
            // The cast expects the layout to give this RecyclerView a LinearLayoutManager; any
            // other manager makes it throw.
            addItemDecoration(
                DividerItemDecoration(
                    /* context = */ context,
                    /* orientation = */ (layoutManager as LinearLayoutManager).orientation
                )
            )
            adapter = downloadsAdapter
        }

        requireView().findViewById<TextView>(R.id.tvStopAllDownloads).setOnClickListener {
            onStopAllClicked(it)
        }

        requireView().findViewById<TextView>(R.id.tvRestartAll).setOnClickListener {
            onRestartAllClicked(it)
        }

        Glide.with(view)
            .load(context?.loadDrawable(R.drawable.download_pic_placeholder))
            .apply(RequestOptions().centerCrop())
            .into(requireView().findViewById<ImageView>(R.id.imagePlaceholder))
        requireView().findViewById<TextView>(R.id.textPlaceholder).setText(R.string.files_pending_downloads)
        requireView().findViewById<TaggedTextView>(R.id.textPlaceholderLink).visibility = View.GONE
    }

    /**
     * Keys are file names matched against each row's fileName; only rows whose state differs are
     * copied and redrawn, and others stay as they are.
     */
    override fun updateDownloadProgress(downloads: Map<String, Download>) {
        downloadsAdapter.updateDownloads(downloads)
    }
}
