/*
 * Shows a set-list popup over the PDF viewer and acts as the Moxy view for
 * SetListForPdfViewerPresenter. The launch arguments are copied into the presenter in onCreate.
 * Each onResume, and each time the fragment is unhidden, presenter.loadScore() is called, and
 * setUiState renders whatever state comes back into the header and the scores adapter. Row clicks
 * and header buttons are forwarded to the presenter. When the presenter calls moveToScore, the
 * chosen index goes to onScoreSelectedListener and all popups are closed.
 */
package com.lantato.app.presentation.pdf.viewer.popups.setlist.root

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.removePopupFragmentFromFragment
import com.lantato.app.presentation.localFile.common.popups.setList.AddToListPopupFragment
import com.lantato.app.presentation.pdf.viewer.popups.setlist.include.SetListWithScorePopupFragment
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.data.ItemType
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_popup_pdf_viewer_set_list.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class SetListForPdfViewerFragment
    : Hilt_SetListForPdfViewerFragment(), SetListForPdfViewerView {

    companion object {

        /**
         * Arguments go through the FragmentArg delegates, so they are stored on the fragment
         * rather than only in memory.
         */
        fun newInstance(scoreIndex: Int, scoreId: Long, setListId: Long): SetListForPdfViewerFragment =
            SetListForPdfViewerFragment().apply {
                this.scoreIndex = scoreIndex
                this.scoreId = scoreId
                this.setListId = setListId
            }
    }

    private var scoreIndex: Int by FragmentArg()
    private var scoreId: Long by FragmentArg()
    private var setListId: Long by FragmentArg()

    @InjectPresenter
    lateinit var presenter: SetListForPdfViewerPresenter

    @ProvidePresenter
    fun providePresenter(): SetListForPdfViewerPresenter {
        // Moxy calls this to create the presenter, so daggerPresenter must already be injected by
        // then.
        return daggerPresenter.get()
    }

    @Inject
    lateinit var daggerPresenter: dagger.Lazy<SetListForPdfViewerPresenter>

    // Defaults to a no-op, so moveToScore only notifies someone if the host has set this.
    var onScoreSelectedListener: (Int) -> Unit = {}

    @Inject
    lateinit var scoresAdapter: SetListForPdfViewerAdapter

    override fun getScreenName(): String =
        "SetListForPdfViewerFragment"

    override fun getLayoutResId(): Int =
        R.layout.fragment_popup_pdf_viewer_set_list

    override fun setUiState(uiState: SetListForPdfViewerUiState) {
        title.text = uiState.title
        rvScores.isVisible = uiState.items.isNotEmpty()
        setListCountTextView.text = "${uiState.setListCount}"
        scoresAdapter.updateUiState(uiState)
        // Scrolling only while the list has not been laid out means the jump happens on the first
        // render, and later state updates leave the user's scroll position alone.
        if (!rvScores.isLaidOut) {
            scrollToTargetScrore(uiState.selectedListIndex)
        }
    }

    // Scrolls to the target item, offset from the top by 1.25 item heights
    private fun scrollToTargetScrore(position: Int) {
        rvScores.doOnPreDraw {
            // Any attached adapter yields at least 5 here, so the check also skips when no child
            // view has been laid out yet.
            val len = rvScores.adapter?.itemCount?.coerceAtLeast(5) ?: 0
            if (len > 0 && rvScores.childCount > 0) {
                val itemHeight = rvScores.getChildAt(0).height
                // Posting waits until the current pre-draw pass is over, so the scroll is not
                // applied in the middle of a layout. With an item height of 80 px, the offset is
                // 100 px.
                rvScores.post {
                    (rvScores.layoutManager as? LinearLayoutManager)
                        ?.scrollToPositionWithOffset(position, (itemHeight * 1.25).toInt())
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These must be set before onResume calls loadScore, because the presenter reads them
        // while loading.
        presenter.selectedIndex = scoreIndex
        presenter.scoreId = scoreId
        presenter.setListId = setListId
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            presenter.loadScore()
        }
    }

    override fun onResume() {
        super.onResume()
        // The state is reloaded on every resume, as well as in onHiddenChanged, so the list stays
        // current whether the popup returns by resume or by being shown again.
        presenter.loadScore()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // With only one back stack entry there is nothing to go back to, so the button is hidden.
        backButton.isVisible = !isSingleBackStackEntry()

        backButton.setOnClickListener {
            popChildBackStack()
        }

        scoresAdapter.run {
            setOnItemClick {
                presenter.openItem(it)
            }
            setOnRemoveClick {
                presenter.downloadItem(it)
            }
        }

        rvScores.run {
            setHasFixedSize(true)
            adapter = scoresAdapter
        }

        goToStartSetList.run {
            // The button is hidden exactly when setListId is -777L.
            isVisible = setListId != -777L
            setOnClickListener {
                // Index 0 opens the first entry of the set list.
                presenter.openItem(0)
            }
        }

        setListWithScore.run {
            setOnClickListener {
                removePopupFragmentFromFragment(
                    SetListWithScorePopupFragment.newInstance(
                        presenter.scoreId
                    )
                )
            }
        }

        addToSetList.run {
            setOnClickListener {
                // The presenter answers by calling showAddToSetListPopup with the score id.
                presenter.notifyScoreId()
            }
        }
    }

    override fun moveToScore(index: Int) {
        // The listener runs before the popups are dismissed, so the host receives the index while
        // this fragment is still attached.
        onScoreSelectedListener(index)
        dismissAllPopups()
    }

    override fun showAddToSetListPopup(id: Long) {
        removePopupFragmentFromFragment(
            AddToListPopupFragment.createForScoreLike(ItemType.SCORE, id)
        )
    }
}
