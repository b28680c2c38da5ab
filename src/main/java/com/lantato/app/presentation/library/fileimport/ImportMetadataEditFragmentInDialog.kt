/*
 * Shows an editor for the metadata of a batch of files being imported, inside a dialog container,
 * and a Moxy presenter drives it. The fragment gets the import models as an argument and passes
 * them to the presenter in onCreate. It also wires the adapter's edit callbacks and the cancel,
 * save, previous and next clicks to presenter calls. The presenter answers through the view
 * interface: it enables buttons, updates the counter, replaces the field list and switches between
 * a common view and a chunk-by-chunk view.
 */
package com.lantato.app.presentation.library.fileimport

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.annotation.AnimRes
import androidx.core.view.isVisible
import com.lantato.app.R
import com.lantato.app.presentation.base.extension.dismissDialogContainerFromFragment
import com.lantato.app.presentation.scores.info.ScoreInfoAdapter
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.core.ext.android.keyboard.hideKeyboard
import com.lantato.data.db.MetadataField
import com.lantato.data.entity.FileImportModel
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_dialog_import_metadata.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class ImportMetadataEditFragmentInDialog : Hilt_ImportMetadataEditFragmentInDialog(), ImportMetadataEditView {

    companion object {
        /**
         * Stores the list through the FragmentArg delegate rather than a constructor parameter,
         * and onCreate reads it back from the property.
         */
        fun newInstance(importModels: List<FileImportModel>) = ImportMetadataEditFragmentInDialog().apply {
            this.importModels = importModels
        }
    }

    private var importModels by FragmentArg<List<FileImportModel>>()

    @InjectPresenter
    lateinit var presenter: ImportMetadataEditPresenter

    @Inject
    lateinit var daggerPresenter: Lazy<ImportMetadataEditPresenter>

    /**
     * Moxy calls this to build the presenter, and the Dagger Lazy holds off construction until
     * Moxy asks for it.
     */
    @ProvidePresenter
    fun providePresenter(): ImportMetadataEditPresenter = daggerPresenter.get()

    override fun getLayoutResId() = R.layout.fragment_dialog_import_metadata

    @Inject
    lateinit var adapter: ScoreInfoAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the injected presenter exists before it receives the
        // models.
        presenter.models = importModels
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Field edits, additions and removals in the list go straight to the presenter methods.
        adapter.onFieldChanged = presenter::updateField
        adapter.onAddFieldClick = presenter::addField
        adapter.onFieldRemoved = presenter::removeField
        adapter.setEditable(true)
        recyclerView.adapter = adapter
        cancelTextView.setOnClickListener(::onCancelClick)
        saveInfoTextView.setOnClickListener(::onSaveClick)
        prevTextView.setOnClickListener(::onPrevClick)
        nextTextView.setOnClickListener(::onNextClick)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun closeDialog() {
        dismissDialogContainerFromFragment()
    }

    override fun setPrevButtonEnabled(isEnabled: Boolean) {
        prevTextView.isEnabled = isEnabled
    }

    override fun setNextButtonEnabled(isEnabled: Boolean) {
        nextTextView.isEnabled = isEnabled
    }

    override fun setSaveButtonEnabled(isEnabled: Boolean) {
        saveInfoTextView.isEnabled = isEnabled
    }

    override fun updateCounterView(current: Int, all: Int) {
        // For example, current 2 and all 5 shows "(2/5)".
        counterTextView.text = "($current/$all)"
    }

    override fun updateList(fields: List<MetadataField>) {
        // Posting puts the adapter update on the RecyclerView's message queue, so it runs after
        // the work already queued there.
        recyclerView.post {
            adapter.setFields(fields)
        }
    }

    override fun updateControls(isCommonViewMode: Boolean) {
        // In common view mode the footer shows and the save button reads "Save all". Otherwise the
        // footer is hidden and the button reads "Save".
        footerLayout.isVisible = isCommonViewMode
        saveInfoTextView.setText(
            if (isCommonViewMode) R.string.save_all else R.string.save
        )
    }

    // region Common view

    private fun onCancelClick(view: View) {
        presenter.startLoading()
    }

    private fun onSaveClick(view: View) {
        presenter.startSaving()
        // Hides the soft keyboard that may still be open from editing a field.
        activity?.hideKeyboard(recyclerView)
    }

    // endregion

    // region Chunk-by-chunk view

    private fun onPrevClick(view: View) {
        presenter.moveToPrevious()
        animateList(R.anim.layout_slide_from_left)
    }

    private fun onNextClick(view: View) {
        presenter.moveToNext()
        animateList(R.anim.layout_slide_from_right)
    }

    private fun animateList(@AnimRes animResId: Int) {
        recyclerView.layoutAnimation = AnimationUtils.loadLayoutAnimation(
            requireContext(), animResId
        )
        // The animation plays on the RecyclerView's next layout pass, so the items slide in from
        // the side that matches the direction of travel.
        recyclerView.scheduleLayoutAnimation()
    }

    // endregion
}
