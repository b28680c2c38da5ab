/*
 * Hosts the tuner popup screen: it receives the note, offset and settings from the presenter
 * through the TunerPopupView callbacks, and turns dropdown picks back into presenter calls. Three
 * dropdowns for reference frequency, transpose and temperament are filled in onViewCreated. They
 * use the same lists that their click handlers later index by position, so list order is what
 * links each picked row to its value. The offset goes to the mistake indicator, which is moved off
 * screen whenever no note is detected.
 */
package com.lantato.app.presentation.pdf.viewer.popups.tuner

import android.app.AlertDialog
import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import androidx.core.view.updateLayoutParams
import com.google.android.material.textfield.TextInputLayout
import com.lantato.app.R
import com.lantato.app.domain.TunerResult
import com.lantato.app.domain.music.MusicConstant
import com.lantato.core.ext.android.dimens.dpToPxInt
import com.lantato.data.entity.music.MusicTemperament
import com.lantato.data.entity.music.Transpose
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fargment_popup_tuner.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class TunerPopupFragment : Hilt_TunerPopupFragment(), TunerPopupView {

    @InjectPresenter
    lateinit var presenter: TunerPopupPresenter

    @Inject
    lateinit var daggerPresenter: Lazy<TunerPopupPresenter>

    /**
     * Moxy calls this when it needs a new presenter, and the Dagger Lazy puts off building it
     * until then.
     */
    @ProvidePresenter
    fun createPresenter(): TunerPopupPresenter = daggerPresenter.get()

    override fun getLayoutResId() = R.layout.fargment_popup_tuner

    override fun setFrequency(frequency: Int) {
        // Passing false as the filter flag sets the text without filtering or opening the dropdown
        // list.
        frequencyPicker.setText(frequency.toString(), false)
    }

    override fun setTranspose(transpose: Transpose) {
        transposePicker.setText(transpose.toString(), false)
    }

    override fun setTemperament(musicTemperament: MusicTemperament) {
        temperamentPicker.setText(getString(musicTemperament.titleStringRes), false)
    }

    override fun updateTunerResult(tunerResults: TunerResult) {
        // A blank note means there is nothing to show, so the indicator is parked outside the view
        // instead of staying at the last offset.
        if (tunerResults.note.isBlank()) {
            mistakeIndicator.reset()
        } else {
            mistakeIndicator.updateDelta(tunerResults.misleadDelta)
        }
        tvNote.text = tunerResults.note
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back button is shown only when isSingleBackStackEntry() is false.
        back.visibility = if (!isSingleBackStackEntry()) View.VISIBLE else View.GONE
        back.setOnClickListener(this::onBackClicked)
        initFrequencyPicker()
        initTransposePicker()
        initTemperamentPicker()
    }

    private fun onBackClicked(view: View) {
        popChildBackStack()
    }

    private fun initFrequencyPicker() {
        val frequencies = MusicConstant.referenceFrequencies
        val values: MutableList<String> = mutableListOf()
        // Frequencies are shown as whole numbers, and onFrequencyClicked truncates the same way,
        // so a value of 440.0 is both shown and sent as 440.
        for (frequency in frequencies) {
            values.add(frequency.toInt().toString())
        }
        setupDropdown(frequencyPicker, values, this::onFrequencyClicked)
    }

    private fun initTransposePicker() {
        val transposes = Transpose.values()
        val values: MutableList<String> = mutableListOf()
        for (transpose in transposes) {
            values.add(transpose.toString())
        }
        setupDropdown(transposePicker, values, this::onTransposeClicked)
    }

    private fun initTemperamentPicker() {
        val temperaments = MusicTemperament.values()
        val values: MutableList<String> = mutableListOf()
        for (temperament in temperaments) {
            values.add(getString(temperament.titleStringRes))
        }
        setupDropdown(temperamentPicker, values, this::onTemperamentClicked)
    }

    private fun setupDropdown(
        dropdown: AutoCompleteTextView, items: List<String>, onItemClick: (position: Int) -> Unit
    ) {
        val adapter = ArrayAdapter(requireContext(), R.layout.item_dropdown, items)
        // Assumes the dropdown sits two levels below a TextInputLayout; any other nesting makes
        // this cast throw.
        val textInputLayout = dropdown.parent.parent as TextInputLayout
        // The end icon, if there is one, is resized to a 32 dp square.
        textInputLayout.findViewById<View>(R.id.text_input_end_icon)?.let { endIcon ->
            endIcon.updateLayoutParams {
                width = 32.dpToPxInt()
                height = 32.dpToPxInt()
            }
        }
        dropdown.apply {
            // TYPE_NULL keeps the keyboard from opening, so values can only be picked from the
            // list.
            inputType = InputType.TYPE_NULL
            setAdapter(adapter)
            setOnItemClickListener { _, _, position, _ -> onItemClick(position) }
        }
    }

    private fun onFrequencyClicked(position: Int) {
        // The position indexes the same list that initFrequencyPicker showed, so reordering one
        // without the other would send the wrong value.
        val frequency = MusicConstant.referenceFrequencies[position].toInt()
        presenter.setFrequency(frequency)
    }

    private fun onTransposeClicked(position: Int) {
        val transpose = Transpose.values()[position]
        presenter.setTranspose(transpose)
    }

    private fun onTemperamentClicked(position: Int) {
        val temperament = MusicTemperament.values()[position]
        presenter.setTemperament(temperament)
    }

    override fun showMicrophoneInUseDialog() {
        // The button's listener is empty, so tapping it only closes the dialog.
        AlertDialog.Builder(context, R.style.AlertDialogCustom)
            .setMessage(R.string.microphone_is_used)
            .setPositiveButton(R.string.ok) { _, _ -> }.show()
    }
}
