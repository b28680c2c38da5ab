/*
 * Shows the metronome popup's controls and sends each user edit to the presenter, which writes it
 * to the player and calls updateView back with the current state. Tempo can be set three ways: by
 * tapping the pendulum twice, with a numeric keyboard, or with a seek bar. The accent beat count
 * has its own keyboard, and the mode is picked with tabs. Most displayed values come back through
 * updateView, so the listeners mainly forward values. Opening a keyboard fixes the scroll area's
 * height and hides the other controls, and closeKeyboards restores them.
 */
package com.lantato.app.presentation.pdf.viewer.popups.metronome

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.lantato.app.R
import com.lantato.core.ext.android.listeners.onTabSelected
import com.lantato.data.entity.MetronomeMode
import com.lantato.data.sound.MetronomePlayerConfig
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_popup_metronome.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class MetronomePopupFragment : Hilt_MetronomePopupFragment(), MetronomePopupView{

    @InjectPresenter
    lateinit var presenter: MetronomePopupPresenter

    @Inject
    lateinit var daggerPresenter: dagger.Lazy<MetronomePopupPresenter>

    @ProvidePresenter
    fun providePresenter(): MetronomePopupPresenter = daggerPresenter.get()

    override fun getLayoutResId(): Int = R.layout.fragment_popup_metronome

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        presenter.updateView()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        back.apply {
            // Back is shown only when isSingleBackStackEntry is false, and a click on it pops the
            // child back stack.
            visibility = if (isSingleBackStackEntry()) View.GONE else View.VISIBLE
            setOnClickListener {
                popChildBackStack()
            }
        }
        sTurnOn.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                if (isChecked) {
                    presenter.startMetronome()
                } else {
                    presenter.stopMetronome()
                }
            }
        }
        // The tempo is 60000 ms divided by the tap interval and clamped to 20..252. For example,
        // 500 gives 120, 2000 gives 30, and 100 gives 600, which is clamped to 252.
        pendulum.onSecondTapClick = { interval ->
            val tempo = TimeUnit.MINUTES.toMillis(1) / interval
            presenter.setTempo(tempo.toInt().coerceIn(20, 252))
        }
        tvTempo.setOnClickListener {
            presenter.showTempoKeyboard()
        }
        tempoKeyboard.apply {
            minValue = 0
            maxValue = 252
            // While typing, the keyboard allows 0..252, so partial entries still show in tvTempo.
            // Typing 1, 2, 0 shows 1 and 12 but sends only 120 to the presenter, because only
            // values in 20..252 are applied.
            newValueListener = { value ->
                tvTempo.text = value.toString()
                if (value in 20..252) {
                    presenter.setTempo(value)
                }
            }
            // On done, an out-of-range entry is clamped before it is applied, so 5 becomes 20. The
            // keyboards are then closed.
            onDoneClickListener = { value ->
                presenter.setTempo(value.coerceIn(20, 252))
                presenter.collapseKeyboards()
            }

        }

        sbTempo.apply {
            min = 20
            max = 252
            // Dragging the bar updates only the label, and the tempo is sent once when the drag
            // stops.
            onSeekChange = { value ->
                tvTempo.text = value.toString()
            }
            onStopTrack = { value ->
                presenter.setTempo(value)
            }
        }


        tvAccent.setOnClickListener {
            presenter.showAccentKeyboard()
        }

        accentKeyboard.apply {
            minValue = 1
            maxValue = 99
            // Counts of 1..99 are applied right away. A 0, as left by erasing, only changes the
            // label to "/" and sends no count.
            newValueListener = { value ->
                if (value in 1..99) {
                    presenter.setAccentBeats(value)
                } else if (value == 0) {
                    tvAccent.text = "/"
                }
            }
            onDoneClickListener = { value ->
                presenter.setAccentBeats(value.coerceIn(1, 99))
                presenter.collapseKeyboards()
            }
        }

        // The isPressed guard keeps updateView's programmatic isChecked from calling back into the
        // presenter.
        sAccent.setOnCheckedChangeListener { buttonView, isChecked ->
            if (buttonView.isPressed) {
                presenter.setAccentEnabled(isChecked)
            }
        }

        // Tabs are added in MetronomeMode.values() order, so the selected position maps back to
        // the enum by index. updateView selects the tab by the mode's modeTabIndex.
        MetronomeMode.values().map { it.stringResId }.forEach {
            tlMetronomeMode.addTab(tlMetronomeMode.newTab().setText(it))
        }
        tlMetronomeMode.onTabSelected { position ->
            presenter.setMode(MetronomeMode.values()[position])
        }
    }

    override fun updateView(isOn: Boolean, metronomePlayerConfig: MetronomePlayerConfig) {
        sTurnOn.isChecked = isOn
        if (isOn) {
            // The pendulum is restarted with the config's interval on every refresh while the
            // metronome is on.
            pendulum.start(metronomePlayerConfig.intervalMillis)
        } else {
            pendulum.stop()
        }
        tvTempo.text = metronomePlayerConfig.tickPerMinute.toString()
        tempoKeyboard.currentValue = metronomePlayerConfig.tickPerMinute
        sbTempo.progress = metronomePlayerConfig.tickPerMinute
        // The accent label shows the count followed by "/", for example "4/".
        tvAccent.text = "${metronomePlayerConfig.countToAccent}/"
        accentKeyboard.currentValue = metronomePlayerConfig.countToAccent
        sAccent.isChecked = metronomePlayerConfig.isAccentEnabled
        tlMetronomeMode.getTabAt(metronomePlayerConfig.metronomeMode.modeTabIndex)?.select()
    }

    override fun openTempoKeyboard() {
        // The work is posted so that measuredHeight is read after layout. The current height is
        // then fixed, so swapping the tabs for the keyboard does not resize the popup.
        view?.post {
            nestedScroll.updateLayoutParams<ViewGroup.LayoutParams> {
                height =
                    nestedScroll.measuredHeight
            }
            tlMetronomeMode.visibility = View.GONE
            accentKeyboard.visibility = View.GONE
            flAccent.visibility = View.GONE
            tempoKeyboard.apply {
                visibility = View.VISIBLE
                eraseValueOnStartInput = true
            }
            // This brings the keyboard, now at the bottom of the scroll area, into view.
            scrollToBottom()
        }
    }

    override fun openAccentKeyboard() {
        view?.post {
            nestedScroll.updateLayoutParams<ViewGroup.LayoutParams> {
                height =
                    nestedScroll.measuredHeight
            }
            tlMetronomeMode.visibility = View.GONE
            tempoKeyboard.visibility = View.GONE
            // Unlike the tempo keyboard, the accent row stays visible here so the count being
            // edited can be seen.
            flAccent.visibility = View.VISIBLE
            accentKeyboard.apply {
                visibility = View.VISIBLE
                eraseValueOnStartInput = true
            }
            scrollToBottom()
        }
    }

    override fun closeKeyboards() {
        view?.post {
            // Returning to WRAP_CONTENT undoes the fixed height set when a keyboard opened.
            nestedScroll.updateLayoutParams<ViewGroup.LayoutParams> {
                height =
                    ViewGroup.LayoutParams.WRAP_CONTENT
            }
            tempoKeyboard.visibility = View.GONE
            accentKeyboard.visibility = View.GONE
            flAccent.visibility = View.VISIBLE
            tlMetronomeMode.visibility = View.VISIBLE
        }

    }

    private fun scrollToBottom() {
        // The scroll is posted so it runs after the visibility changes have been laid out and the
        // full content height is known.
        nestedScroll.post {
            nestedScroll.fullScroll(View.FOCUS_DOWN)
        }
    }

}
