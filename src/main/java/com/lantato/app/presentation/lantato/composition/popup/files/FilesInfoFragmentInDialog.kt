/*
 * Shows the files list inside a dialog. It takes a page id and a block hash as fragment arguments,
 * hands them to a Moxy presenter that loads the contents, and shows the result in the injected
 * adapter. Hilt injects a lazy presenter provider, and Moxy calls it through createPresenter. The
 * adapter is attached to the RecyclerView when the view is created and detached when the view is
 * destroyed. The close label dismisses the surrounding dialog.
 */
package com.lantato.app.presentation.lantato.composition.popup.files

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.dismissDialogContainerFromFragment
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.data.entity.composition.ContentModel
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class FilesInfoFragmentInDialog : Hilt_FilesInfoFragmentInDialog(), FilesInfoView {

    private val layoutResId: Int = R.layout.fragment_dialog_info_files

    companion object {

        /**
         * Values are stored through the FragmentArg-delegated properties, so they are read back
         * later in onCreate.
         */
        fun newInstance(pageId: Long, blockHash: String): FilesInfoFragmentInDialog =
            FilesInfoFragmentInDialog().apply {
                this.pageId = pageId
                this.blockHash = blockHash
            }
    }

    @Inject
    lateinit var daggerPresenter: Lazy<FilesInfoPresenter>

    @InjectPresenter
    lateinit var presenter: FilesInfoPresenter

    @Inject
    lateinit var filesInfoAdapter: FilesInfoAdapter

    private var pageId: Long by FragmentArg()

    private var blockHash: String by FragmentArg()

    override fun getLayoutResId(): Int = layoutResId

    /**
     * Both values are passed to the presenter here so it has them before onFirstViewAttach starts
     * the load.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.pageId = pageId
        presenter.blockHash = blockHash
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The injected adapter lives as long as the fragment, so clearing it here stops the
        // RecyclerView and the adapter from keeping each other referenced after the view is gone.
        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter =
            filesInfoAdapter

        requireView().findViewById<TextView>(R.id.closeTextView).setOnClickListener { onCloseClicked(it) }
    }

    private fun onCloseClicked(view: View) {
        dismissDialogContainerFromFragment()
    }

    override fun bindData(files: List<ContentModel>) {
        filesInfoAdapter.setFiles(files)
    }

    @ProvidePresenter
    fun createPresenter(): FilesInfoPresenter = daggerPresenter.get()
}
