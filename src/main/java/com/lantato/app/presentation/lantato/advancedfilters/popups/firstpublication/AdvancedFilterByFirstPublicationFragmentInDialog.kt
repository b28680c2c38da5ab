/*
 * Dialog screen for picking a first-publication year range with a range seek bar and two year text
 * fields. Every slider change writes both fields and saves the range through the presenter, while
 * pressing Done in a field moves the matching slider thumb. On creation the presenter's loadRange
 * sends the stored range back through fillFirstPublication, which places the thumbs. Moxy obtains
 * the presenter through providePresenter from the Hilt-injected lazy provider.
 */
package com.lantato.app.presentation.lantato.advancedfilters.popups.firstpublication

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.lantato.app.R
import com.lantato.app.domain.advancedfilter.AdvancedFilterValidationInteractor
import com.lantato.core.ext.android.keyboard.hideKeyboard
import com.lantato.core.ui.rangeseekbar.RangeSeekBar

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class AdvancedFilterByFirstPublicationFragmentInDialog : Hilt_AdvancedFilterByFirstPublicationFragmentInDialog(), AdvancedFilterByFirstPublicationView {

    @InjectPresenter
    lateinit var presenter : AdvancedFilterByFirstPublicationPresenter

    @Inject
    lateinit var daggerPresenter: dagger.Lazy<AdvancedFilterByFirstPublicationPresenter>

    override fun getLayoutResId(): Int {
        return layoutId
    }

    private val layoutId = R.layout.fragment_dialog_advanced_filter_type_firstpublication

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // Back applies the slider's range instead of just leaving. The screen closes only through
        // closeDialog; otherwise a validation error is shown.
        requireView().findViewById<ImageView>(R.id.backButton).setOnClickListener {
            presenter.applyRange(
                requireView().findViewById<RangeSeekBar>(R.id.rangeSeekBar).selectedMinValue,
                requireView().findViewById<RangeSeekBar>(R.id.rangeSeekBar).selectedMaxValue
            )
        }

        requireView().findViewById<TextView>(R.id.title).setText(R.string.by_first_publication)

        requireView().findViewById<TextView>(R.id.actionTextView).visibility = View.INVISIBLE

        // On Done, the field's text is parsed with textToIntOrNull; text that does not parse
        // leaves the slider and keyboard unchanged, but the action is still consumed by returning
        // true. Any other action returns false, so the system handles it.
        requireView().findViewById<EditText>(R.id.startYearEditText).setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val value = textToIntOrNull(v)
                if (value != null) {
                    requireView().findViewById<RangeSeekBar>(R.id.rangeSeekBar).selectedMinValue = value
                    context?.hideKeyboard(v)
                }
                true
            } else
                false
        }

        // Mirrors the start-year listener but drives the max thumb instead.
        requireView().findViewById<EditText>(R.id.endYearEditText).setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val value = textToIntOrNull(v)
                if (value != null) {
                    requireView().findViewById<RangeSeekBar>(R.id.rangeSeekBar).selectedMaxValue = value
                    context?.hideKeyboard(v)
                }
                true
            } else
                false
        }

        // Each slider change rewrites the text of both fields and stores the range in the filter
        // without validating it; validation happens only in applyRange.
        requireView().findViewById<RangeSeekBar>(R.id.rangeSeekBar).onSeekChange = { minValue, maxValue ->
            requireView().findViewById<EditText>(R.id.startYearEditText).setText(minValue.toString())
            requireView().findViewById<EditText>(R.id.endYearEditText).setText(maxValue.toString())
            presenter.saveRange(minValue, maxValue)
        }
        // Runs last, so the seek-bar listener is already in place when fillFirstPublication moves
        // the thumbs.
        presenter.loadRange()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = AdvancedFilterByFirstPublicationFragmentInDialog()
    }

    /**
     * Leaves the dialog by popping the child back stack; the presenter calls this only after a
     * VALID or EMPTY validation state.
     */
    override fun closeDialog() {
        popChildBackStack()
    }

    override fun fillFirstPublication(minValue: Int, maxValue: Int) {
        requireView().findViewById<RangeSeekBar>(R.id.rangeSeekBar).selectedMinValue = minValue
        requireView().findViewById<RangeSeekBar>(R.id.rangeSeekBar).selectedMaxValue = maxValue
    }

    /**
     * Shows the error view and chooses its text by state; any other state, such as VALID or EMPTY,
     * hides the view again.
     */
    override fun showValidationError(validationState: AdvancedFilterValidationInteractor.FirstPublicationState) {
        requireView().findViewById<TextView>(R.id.validationError).visibility = View.VISIBLE
        when (validationState) {
            AdvancedFilterValidationInteractor.FirstPublicationState.START_LATER_THAN_END -> requireView().findViewById<TextView>(R.id.validationError).setText(R.string.start_year_later_than_end)
            AdvancedFilterValidationInteractor.FirstPublicationState.START_TOO_LATE -> requireView().findViewById<TextView>(R.id.validationError).setText(R.string.start_year_too_late)
            AdvancedFilterValidationInteractor.FirstPublicationState.END_TOO_EARLY -> requireView().findViewById<TextView>(R.id.validationError).setText(R.string.end_year_too_early)
            else -> requireView().findViewById<TextView>(R.id.validationError).visibility = View.INVISIBLE
        }
    }

    //region Moxy injection

    @ProvidePresenter
    fun providePresenter(): AdvancedFilterByFirstPublicationPresenter = daggerPresenter.get()

    //endregion
}
