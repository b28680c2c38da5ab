/*
 * Shows an item's metadata fields in a dialog and passes viewing and editing actions to a Moxy
 * presenter. The arguments given to newInstance are stored through fragment-argument delegates and
 * copied into the presenter in onCreate. The presenter then drives the view through the
 * ScoreInfoView callbacks, which toggle buttons, switch edit mode and replace the adapter's
 * fields. The adapter's callbacks are bound to presenter methods in onViewCreated and reset to
 * no-ops in onDestroyView, so field edits reach the presenter only while a view exists.
 */
package com.lantato.app.presentation.scores.info

import android.app.AlertDialog
import android.os.Bundle
import android.view.View
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.dismissDialogContainerFromFragment as dismissDialogContainer
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.delegates.OptionalFragmentArg
import com.lantato.core.ext.android.keyboard.hideKeyboard
import com.lantato.data.db.MetadataField
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_dialog_info_score.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

@AndroidEntryPoint
class ScoreInfoFragmentInDialog : Hilt_ScoreInfoFragmentInDialog(),
    ScoreInfoView {

    private var itemId: Long by FragmentArg()
    private var shareId: Long? by OptionalFragmentArg()
    private var closeScoreOnShowLantatoPage: Boolean by FragmentArg()

    @InjectPresenter
    lateinit var presenter: ScoreInfoPresenter
    @Inject
    lateinit var daggerPresenter: Lazy<ScoreInfoPresenter>
    @Inject
    lateinit var adapter: ScoreInfoAdapter

    override fun getLayoutResId(): Int = R.layout.fragment_dialog_info_score

    companion object {
        fun newInstance(
            itemId: Long,
            shareId: Long? = null,
            closeScoreOnShowLantatoPage: Boolean = false
        ): ScoreInfoFragmentInDialog {
            return ScoreInfoFragmentInDialog().apply {
                this.itemId = itemId
                this.shareId = shareId
                this.closeScoreOnShowLantatoPage = closeScoreOnShowLantatoPage
            }
        }
    }

    /**
     * Moxy calls this when it needs a new presenter; Lazy.get() builds it from the Dagger graph on
     * the first call and returns that same instance after that.
     */
    @ProvidePresenter
    fun providePresenter(): ScoreInfoPresenter = daggerPresenter.get()

    override fun setEditButtonVisible(visible: Boolean) {
        editInfoTextView.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun setSaveButtonEnabled(enabled: Boolean) {
        saveInfoTextView.isEnabled = enabled
    }

    override fun setLANTATOPageAvailable(available: Boolean) {
        showLANTATOPage.visibility = if (available) View.VISIBLE else View.GONE
    }

    /**
     * Each key appears once in the message: fields keyed "a", "a", "b" produce "a, b", because
     * joinToString uses ", " as its default separator.
     */
    override fun showDuplicatedKeysWarningDialog(duplicatedKeys: List<MetadataField>) {
        AlertDialog.Builder(context, R.style.AlertDialogCustom)
            .setMessage(getString(
                R.string.duplicated_keys_warning,
                duplicatedKeys
                    .distinctBy { it.key }
                    .joinToString { it.key }
            ))
            .setPositiveButton(R.string.ok) { _, _ -> }
            .show()
    }

    /**
     * Edit mode shows only Cancel and Save, and view mode shows only Edit and Close. The adapter's
     * editability switches in the same call, so the buttons and the rows stay in step.
     */
    override fun changeEditMode(isOn: Boolean) {
        adapter.setEditable(isOn)
        cancelTextView.visibility = if (isOn) View.VISIBLE else View.GONE
        saveInfoTextView.visibility = if (isOn) View.VISIBLE else View.GONE
        editInfoTextView.visibility = if (isOn) View.GONE else View.VISIBLE
        closeTextView.visibility = if (isOn) View.GONE else View.VISIBLE
        titleTextView.setText(if (isOn) {R.string.edit_file_information} else {R.string.file_information})
    }

    override fun updateList(fields: List<MetadataField>) {
        // Posting defers setFields to the RecyclerView's message queue, so it runs after the
        // current call returns rather than inside it.
        recyclerView.post {
            adapter.setFields(fields)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every onCreate, including recreation, so the presenter always receives the
        // arguments restored from the fragment.
        presenter.itemId = itemId
        presenter.shareId = shareId
        presenter.editMode = closeScoreOnShowLantatoPage
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The no-op lambdas drop the adapter's references to presenter methods until onViewCreated
        // binds them again, and clearing the adapter releases the destroyed RecyclerView.
        adapter.onFieldChanged = { _, _ -> }
        adapter.onAddFieldClick = { }
        adapter.onFieldRemoved = { _, _ -> }
        recyclerView.adapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter.onFieldChanged = presenter::updateField
        adapter.onAddFieldClick = presenter::addField
        adapter.onFieldRemoved = presenter::removeField
        recyclerView.adapter = adapter
        // Every new view starts in view mode; the presenter can switch it later through
        // changeEditMode.
        changeEditMode(false)
        closeTextView.setOnClickListener {
            dismissDialogContainer()
        }
        cancelTextView.setOnClickListener {
            presenter.cancelEditing()
        }
        editInfoTextView.setOnClickListener {
            presenter.startEditing()
        }
        saveInfoTextView.setOnClickListener {
            presenter.saveMetadata()
            // The keyboard is hidden right after the save request is sent.
            activity?.hideKeyboard(recyclerView)
        }
        showLANTATOPage.setOnClickListener {
            presenter.unshareAndOpen()
        }
    }
}
