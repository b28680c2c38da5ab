/*
 * Dialog content fragment that shows the details of one page as a list of key/value rows. The page
 * id comes in as a fragment argument and is passed to the Moxy presenter in onCreate. The
 * presenter loads the data and calls bindData, which hands the pairs to the injected adapter. The
 * close button dismisses the surrounding dialog container. The page text opens the page's article
 * link.
 */
package com.lantato.app.presentation.lantato.composition.popup.composition

import android.os.Bundle
import android.view.View
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.dismissDialogContainerFromFragment
import com.lantato.app.presentation.base.extension.openLink
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.data.db.articleUrl
import com.lantato.data.entity.composition.PageDetailsModel
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_dialog_info_composition.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class CompositionInfoFragmentInDialog : Hilt_CompositionInfoFragmentInDialog(), CompositionInfoView {

    @InjectPresenter
    lateinit var presenter: CompositionInfoPresenter

    @Inject
    lateinit var daggerPresenter: Lazy<CompositionInfoPresenter>

    @Inject
    lateinit var compositionInfoAdapter: CompositionInfoAdapter

    /**
     * Moxy builds the presenter through this method, so it comes from Dagger with its dependencies
     * injected.
     */
    @ProvidePresenter
    fun providePresenter(): CompositionInfoPresenter {
        return daggerPresenter.get()
    }

    override fun getLayoutResId() = R.layout.fragment_dialog_info_composition

    private var pageId by FragmentArg<Long>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the presenter's first view attach, because that is when it loads
        // data using the stored id.
        presenter.setPageId(pageId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The injected adapter lives as long as the fragment, so it is detached here from the
        // destroyed view.
        recyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        recyclerView.adapter = compositionInfoAdapter
        close.setOnClickListener { dismissDialogContainerFromFragment() }

        lantatoPageTextView.setDefaultTagListener {
            openLink(
                link = articleUrl(pageId.toString())
            )
        }
    }

    override fun bindData(pageDetailsModel: PageDetailsModel) {
        // The metadata is turned into the list of string pairs the adapter expects, with one row
        // per entry.
        compositionInfoAdapter.setItems(pageDetailsModel.metadata.toList())
    }

    companion object {
        /**
         * The id is set through the FragmentArg delegate before the fragment is shown, so onCreate
         * can read it.
         */
        fun newInstance(pageId: Long) = CompositionInfoFragmentInDialog().apply {
            this.pageId = pageId
        }
    }
}
