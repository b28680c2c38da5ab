/*
 * Pitch-pipe popup that shows the presenter's note, frequency, transposition, octave and
 * temperament, and sends the user's choices back to it. Moxy obtains PitcherPresenter through the
 * Dagger lazy provider and drives this view through the PitcherView setters. Those setters look
 * views up through a small id cache. onViewCreated wires the note grid, four read-only dropdowns
 * and the play/pause icon to presenter calls. The cache is cleared in onDestroyView, so a
 * recreated view hierarchy never reads views from the old one.
 */
package com.lantato.app.presentation.pdf.viewer.popups.pitcher

import android.os.Bundle
import android.text.InputType
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.ImageButton
import android.widget.ImageView
import com.google.android.material.textfield.TextInputLayout
import com.lantato.app.R
import com.lantato.app.domain.music.MusicConstant
import com.lantato.core.ext.android.dimens.dpToPxInt
import com.lantato.data.entity.music.MusicNote
import com.lantato.data.entity.music.MusicTemperament
import com.lantato.data.entity.music.Transpose
import dagger.hilt.android.AndroidEntryPoint
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import javax.inject.Inject

@AndroidEntryPoint
class PitcherPopupFragment : Hilt_PitcherPopupFragment(), PitcherView {

    @InjectPresenter
    lateinit var presenter: PitcherPresenter

    @Inject
    lateinit var daggerPresenter: dagger.Lazy<PitcherPresenter>

    /**
     * Moxy calls this to create the presenter, so the instance comes from Dagger with its injected
     * TonePlayer and repository.
     */
    @ProvidePresenter
    fun providePresenterForMoxy(): PitcherPresenter = daggerPresenter.get()

    override fun getLayoutResId(): Int = R.layout.fragment_popup_pitch

    /**
     * Maps a view id to its View and is valid only for the current view hierarchy.
     */
    private val views = mutableMapOf<Int, View>()

    // Only views that were found are cached
    private fun findViewCached(id: Int): View? =
        views[id] ?: view?.findViewById<View>(id)?.also { views[id] = it }

    /**
     * setChecked does not fire onRadioButtonChange. Showing the stored note therefore does not
     * call presenter.setNote, which would start the tone.
     */
    override fun setNote(note: MusicNote) {
        val rgNotesButtonId = when (note) {
            MusicNote.C -> R.id.noteC
            MusicNote.CD -> R.id.noteCD
            MusicNote.D -> R.id.noteD
            MusicNote.DE -> R.id.noteDE
            MusicNote.E -> R.id.noteE
            MusicNote.F -> R.id.noteF
            MusicNote.FG -> R.id.noteFG
            MusicNote.G -> R.id.noteG
            MusicNote.GA -> R.id.noteGA
            MusicNote.A -> R.id.noteA
            MusicNote.AB -> R.id.noteAB
            MusicNote.B -> R.id.noteB
        }
        (findViewCached(R.id.rgNotes) as ButtonGroupTableLayout).setChecked(rgNotesButtonId)
    }

    /**
     * Passing false as the filter argument puts the text in without filtering the list or opening
     * the dropdown.
     */
    override fun setFrequency(frequency: Int) {
        (findViewCached(R.id.frequencyPicker) as AutoCompleteTextView).setText(frequency.toString(), false)
    }

    override fun setTranspose(transpose: Transpose) {
        (findViewCached(R.id.transposePicker) as AutoCompleteTextView).setText(transpose.toString(), false)
    }

    override fun setOctave(octave: Int) {
        (findViewCached(R.id.octavePicker) as AutoCompleteTextView).setText(octave.toString(), false)
    }

    /**
     * Shows the same localized title that the temperament dropdown lists.
     */
    override fun setTemperament(temperament: MusicTemperament) {
        (findViewCached(R.id.temperamentPicker) as AutoCompleteTextView).setText(getString(temperament.titleStringRes), false)
    }

    /**
     * The icon shows the next action: while the tone plays (PLAY), the pause icon appears.
     */
    override fun setPlayPauseButtonModeIcon(mode: PitcherMode) {
        val iconRes = when (mode) {
            PitcherMode.PLAY -> R.drawable.pitch_ic_pause
            PitcherMode.PAUSE -> R.drawable.pitch_ic_play
        }
        (findViewCached(R.id.playPauseImageView) as ImageView).setImageResource(iconRes)
    }

    override fun clearViewCache() {
        views.clear()
    }

    private fun onBackClicked() { popChildBackStack() }

    /**
     * The cached views belong to the destroyed hierarchy and must not outlive it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findViewCached(R.id.back) as ImageButton).visibility = if (!isSingleBackStackEntry()) View.VISIBLE else View.GONE
        (findViewCached(R.id.back) as ImageButton).setOnClickListener { onBackClicked() }
        (findViewCached(R.id.rgNotes) as ButtonGroupTableLayout).onRadioButtonChange = { rb ->
            val note = when (rb) {
                // Reverse of the mapping in setNote. Any id outside these twelve falls back to C.
                R.id.noteC -> MusicNote.C
                R.id.noteCD -> MusicNote.CD
                R.id.noteD -> MusicNote.D
                R.id.noteDE -> MusicNote.DE
                R.id.noteE -> MusicNote.E
                R.id.noteF -> MusicNote.F
                R.id.noteFG -> MusicNote.FG
                R.id.noteG -> MusicNote.G
                R.id.noteGA -> MusicNote.GA
                R.id.noteA -> MusicNote.A
                R.id.noteAB -> MusicNote.AB
                R.id.noteB -> MusicNote.B
                else -> MusicNote.C
            }
            presenter.setNote(note)
        }

        // In each picker, a dropdown position is the index into the same source list that built
        // its labels.
        setupFrequencyPicker()
        setupTransposePicker()
        setupOctavePicker()
        setupTemperamentPicker()
        (findViewCached(R.id.playPauseImageView) as ImageView).setOnClickListener {
            onPlayPauseClicked()
        }
    }

    private fun setupFrequencyPicker() {
        val autoCompleteTextView = findViewCached(R.id.frequencyPicker) as AutoCompleteTextView
        // Labels are truncated with toInt, and the callback truncates the same element. A value
        // such as 441.5 is therefore shown as "441" and sent as 441.
        val frequencyValues = MusicConstant.referenceFrequencies.map { it.toInt().toString() }
        autoCompleteTextView.setupDropdown(frequencyValues) { position ->
            presenter.setFrequency(MusicConstant.referenceFrequencies[position].toInt())
        }
    }

    private fun setupOctavePicker() {
        val autoCompleteTextView = findViewCached(R.id.octavePicker) as AutoCompleteTextView
        // Octaves are read from octaveRange by the clicked position, matching the label order.
        val octaveValues = MusicConstant.octaveRange.map { it.toInt().toString() }
        autoCompleteTextView.setupDropdown(octaveValues) { position ->
            presenter.setOctave(MusicConstant.octaveRange[position].toInt())
        }
    }

    private fun setupTransposePicker() {
        val autoCompleteTextView = findViewCached(R.id.transposePicker) as AutoCompleteTextView
        // Transpose.values() fixes the order for both the labels and the lookup in the callback.
        val transposeValues = Transpose.values().map { it.toString() }
        autoCompleteTextView.setupDropdown(transposeValues) { position ->
            presenter.setTranspose(Transpose.values()[position])
        }
    }

    private fun setupTemperamentPicker() {
        val autoCompleteTextView = findViewCached(R.id.temperamentPicker) as AutoCompleteTextView
        // Labels are localized titles. Selection maps back by position, so this list and
        // MusicTemperament.values() must stay in the same order.
        val temperamentValues = MusicTemperament.values().map { getString(it.titleStringRes) }
        autoCompleteTextView.setupDropdown(temperamentValues) { position ->
            presenter.setTemperament(MusicTemperament.values()[position])
        }
    }

    /**
     * Builds a selection-only dropdown. The field's grandparent must be a TextInputLayout; any
     * other parent chain fails the cast.
     */
    private fun AutoCompleteTextView.setupDropdown(
        values: List<String>,
        onItemClick: (position: Int) -> Unit
    ) {
        val adapter = ArrayAdapter(requireContext(), R.layout.item_dropdown, values)
        val endIcon = (this.parent.parent as TextInputLayout).findViewById<View>(R.id.text_input_end_icon)
        endIcon?.apply {
            val lp = layoutParams
            lp.width = 32.dpToPxInt()
            lp.height = 32.dpToPxInt()
            // Reassigning the same params object makes the view lay out again, so the new 32dp
            // size takes effect.
            layoutParams = layoutParams
        }
        // TYPE_NULL stops the keyboard from opening, so values can only be picked from the list.
        this.inputType = InputType.TYPE_NULL
        this.setAdapter(adapter)
        this.onItemClickListener = onItemSelected(onItemClick)
    }

    /**
     * Adapts the lambda to the Android listener and passes on only the clicked position.
     */
    private fun onItemSelected(onItemClick: (position: Int) -> Unit): AdapterView.OnItemClickListener {
        return AdapterView.OnItemClickListener { _, _, position, _ -> onItemClick(position) }
    }

    /**
     * The presenter picks play or pause from its own mode.
     */
    private fun onPlayPauseClicked() {
        presenter.togglePlayback()
    }
}
