/*
 * Shows a popup listing the set lists that contain one score, with a back button that leaves the
 * popup. The score id is stored as a fragment argument and copied into the Moxy presenter in
 * onCreate. The presenter then pushes each filtered list back through initPopup, which fills the
 * adapter behind rvSetLists.
 */
package com.lantato.app.presentation.pdf.viewer.popups.setlist.include

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.lantato.app.R
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.data.db.SetList
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_popup_set_list_with_with_score.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class SetListWithScorePopupFragment : Hilt_SetListWithScorePopupFragment(), SetListWithScoreView {

    companion object {
        fun newInstance(scoreItemId: Long) = SetListWithScorePopupFragment().apply {
            // The id goes through the FragmentArg delegate, which holds it until onCreate can read
            // it back.
            this.scoreItemId = scoreItemId
        }
    }

    @InjectPresenter
    lateinit var presenter: SetListWithScorePresenter

    @Inject
    lateinit var daggerPresenter: Lazy<SetListWithScorePresenter>
    private val layoutId = R.layout.fragment_popup_set_list_with_with_score
    private var scoreItemId: Long by FragmentArg<Long>()
    private val adapter = SimpleSetListAdapter()

    override fun initPopup(setLists: List<SetList>) {
        adapter.setItems(setLists)
    }

    @ProvidePresenter
    fun providePresenter(): SetListWithScorePresenter = daggerPresenter.get()

    override fun getLayoutResId(): Int = layoutId

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before the presenter's onFirstViewAttach, which filters by scoreId;
        // otherwise the filter uses the -777 placeholder.
        presenter.scoreId = scoreItemId
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rvSetLists.layoutManager = LinearLayoutManager(context)
        rvSetLists.adapter = adapter
        back.setOnClickListener { popChildBackStack() }
    }
}
