/*
 * Popup for editing a text annotation's style. Each control forwards its change to
 * TextConfigPresenter, and the presenter pushes the whole config back through updateView, which
 * sets every control. The factory arguments pick the target annotation or config id and which of
 * reset or save is shown. The ids reach the presenter once, in onCreate.
 */
package com.lantato.app.presentation.pdf.viewer.popups.text

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.lantato.app.R
import com.lantato.app.presentation.pdf.viewer.popups.PopupActionMode
import com.lantato.core.ext.android.delegates.FragmentArg
import com.lantato.data.db.hasBold
import com.lantato.data.db.hasItalic
import com.lantato.data.entity.annotation.TextAnnotationConfig
import dagger.Lazy
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.android.synthetic.main.fragment_popup_text_annotations_configuration.*
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

@AndroidEntryPoint
class TextConfigPopupFragment : Hilt_TextConfigPopupFragment(), TextConfigView {

  override fun getLayoutResId(): Int = R.layout.fragment_popup_text_annotations_configuration

  @Inject lateinit var daggerPresenter: Lazy<TextConfigPresenter>
  @InjectPresenter lateinit var presenter: TextConfigPresenter
  /**
   * Moxy calls this when it must build a new presenter; the flag records that for onCreate.
   */
  @ProvidePresenter fun createPresenter(): TextConfigPresenter {
    presenterCreated = true
    return daggerPresenter.get()
  }

  private var presenterCreated = false

  @Inject lateinit var fontsAdapter: FontsAdapter

  companion object {
    fun newInstanceForTextAnnotation(textAnnotationId: Long) =
      TextConfigPopupFragment().apply {
        configId = 0
        this.textAnnotationId = textAnnotationId
        // RESET mode makes only the reset-to-default button visible.
        this.actionMode = PopupActionMode.RESET
      }

    fun newInstance(
      configId: Int,
      actionMode: PopupActionMode
    ) = TextConfigPopupFragment().apply {
      this.configId = configId
      // no text annotation
      this.textAnnotationId = -777L
      this.actionMode = actionMode
    }
  }

  private var configId by FragmentArg<Int>()
  private var textAnnotationId by FragmentArg<Long>()
  private var actionMode by FragmentArg<PopupActionMode>()
  /**
   * Defaults to a no-op, so a save click before setOnSaveClick does nothing.
   */
  private var onSaveClick: () -> Unit = NoOpAction::doNothing

  fun setOnSaveClick(callback: () -> Unit) {
    onSaveClick = callback
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // The ids are pushed only when a new presenter was created. After recreation Moxy returns the
    // retained presenter, which already holds them.
    if (presenterCreated) {
      presenter.setConfigId(configId)
      presenter.setAnnotationId(textAnnotationId)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Every view teardown asks the presenter to publish the config, including teardowns caused by
    // a configuration change.
    presenter.publishConfig()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    rvFonts.adapter = fontsAdapter
    // Taps go to the presenter; the highlight moves only after updateView calls setSelectedFont.
    fontsAdapter.setOnFontSelected { presenter.setFont(it) }

    // font size range
    sizeIntSeekBar.min = 6f.roundToInt()
    // Size is limited to 6 through 80; updateView rounds the config size to fit this integer bar.
    sizeIntSeekBar.max = 80.0.roundToInt()
    sizeIntSeekBar.onSeekChange = { presenter.setSize(it) }

    boldCheckBox.setOnCheckedChangeListener { _, isChecked ->
      presenter.setBoldEnabled(isChecked)
    }
    italicCheckBox.setOnCheckedChangeListener { _, isChecked ->
      presenter.setItalicEnabled(isChecked)
    }
    underlineCheckBox.setOnCheckedChangeListener { _, isChecked ->
      presenter.setConfigFlag(isChecked)
    }

    chooseColorPanel.onColorChange = { presenter.setStyleValue(it) }

    opacityFloatSeekBar.onSeekChange = { presenter.setOpacity(it) }

    // Reset shows only in RESET mode and save only in SAVE mode, so a mode that is neither hides
    // both.
    resetToDefaultButton.apply {
      isVisible = actionMode == PopupActionMode.RESET
      setOnClickListener { presenter.resetToDefault() }
    }
    saveToolButton.apply {
      isGone = actionMode != PopupActionMode.SAVE
      setOnClickListener { onSaveClick() }
    }
  }

  override fun updateView(textAnnotationConfig: TextAnnotationConfig) {
    fontsAdapter.setSelectedFont(textAnnotationConfig.font)
    // Bold and italic boxes are disabled for fonts lacking that style, but they still show the
    // stored flag.
    boldCheckBox.isEnabled = textAnnotationConfig.font.hasBold
    // Changing isChecked here fires the listener set in onViewCreated, so the presenter gets the
    // same value back; an unchanged value fires nothing.
    boldCheckBox.isChecked = textAnnotationConfig.isBold
    italicCheckBox.isEnabled = textAnnotationConfig.font.hasItalic
    italicCheckBox.isChecked = textAnnotationConfig.isItalic
    underlineCheckBox.isChecked = textAnnotationConfig.isUnderlined
    sizeIntSeekBar.progress = textAnnotationConfig.size.roundToInt()
    opacityFloatSeekBar.floatValue = textAnnotationConfig.opacity
    chooseColorPanel.setSelectColor(textAnnotationConfig.color)
    // The label uses the same rounding as the seek bar so both show one number; for example, 12.5
    // rounds to 13.
    tvFontSize.text = textAnnotationConfig.size.roundToInt().toString()
  }

  private object NoOpAction {
    fun doNothing() {}
  }
}
