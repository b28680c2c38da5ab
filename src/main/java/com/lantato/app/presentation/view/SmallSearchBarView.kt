package com.lantato.app.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.lantato.app.R
import com.lantato.core.ext.android.onTextChangedFlow
import com.lantato.core.ext.android.keyboard.showKeyboard
import com.lantato.core.ext.android.setNoExtractUi
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.view_small_search_bar.view.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SmallSearchBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var searchDisposable: Disposable? = null
    private var searchInputJob: Job? = null

    private var searchClickListener: (String) -> Unit = {}
    private var searchInputListener: (String) -> Unit = {}

    /**
     * Flag indicating if the keyboard should be shown on attach.
     */
    var showKeyboardOnAttach: Boolean = false

    val text: String
        get() = searchEditText.text.toString()

    init {
        inflate(context, R.layout.view_small_search_bar, this)

        // Attributes are read by index 0, 1 and 2 (hint, show-keyboard flag, search icon), so this
        // depends on the attribute order in the SearchBarView styleable.
        with(context.theme.obtainStyledAttributes(attrs, R.styleable.SearchBarView, 0, 0)) {
            // apply hint attribute
            if (this.hasValue(0)) {
                searchEditText.hint = this.getString(0)
            }

            // check if we should show the keyboard when this view is attached
            if (this.hasValue(1)) {
                // The default is never used because hasValue(1) was already checked.
                showKeyboardOnAttach = this.getBoolean(1, true)
            }

            // check if we should show the search icon
            if (this.hasValue(2)) {
                val showSearchIcon = this.getBoolean(2, true)
                searchIcon.visibility = when (showSearchIcon) {
                    true -> VISIBLE
                    false -> GONE
                }
            }

            // Must run after all reads. The TypedArray cannot be used once recycled.
            this.recycle()
        }

        // set up search editor action listener
        with(searchEditText) {
            setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Passes the text at the moment of the action. Returning true consumes the
                    // action, so the IME does not run its default handling.
                    searchClickListener(this@SmallSearchBarView.text)
                    true
                } else {
                    false
                }
            }

            // show the keyboard when focused
            onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) searchEditText.showKeyboard()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Focusing triggers the focus listener set in init, which shows the keyboard.
        if (showKeyboardOnAttach) searchEditText.requestFocus()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        searchDisposable?.dispose()
    }

    /**
     * Sets the [String] hint for this view to show when the view has no text input.
     * @param hint the hint resource.
     */
    fun setHint(@StringRes hint: Int) {
        searchEditText.setHint(hint)
    }

    /**
     * Sets no extract UI on the [EditText] housed in this view.
     * @param flagNoExtract the flag indicating if no extract UI should be used
     */
    fun setNoExtractUi(flagNoExtract: Boolean) {
        searchEditText.setNoExtractUi(flagNoExtract)
    }

    /**
     * Sets the search click listener. [searchClickListener] is invoked when the user performs
     * the search action on the search [EditText], i.e presses the Enter button on the keyboard.
     * @param searchListener the search click listener
     */
    fun setSearchClickListener(searchListener: (String) -> Unit) {
        searchClickListener = searchListener
    }

    /**
     * Sets the search input listener. [searchListener] is invoked with the string from
     * the search [EditText] when its text changes.
     * @param searchListener the search input listener
     */
    fun setSearchInputListener(searchListener: (String) -> Unit) {
        searchInputListener = searchListener

        // Returns null when the view has no lifecycle owner, such as before attach. The listener
        // is then stored but nothing collects text changes.
        searchEditText.findViewTreeLifecycleOwner()?.apply {
            searchInputJob?.cancel()
            searchInputJob = lifecycleScope.launch {
                // Collection stops below STARTED and restarts from scratch when the owner is
                // started again. lifecycleScope cancels it on destroy.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    // The collector reads the searchInputListener field on each emission, so a
                    // later reassignment changes what existing collectors call.
                    searchEditText.onTextChangedFlow()
                        .collectLatest { searchInputListener(it) }
                }
            }
        }
    }

    /**
     * Sets the [searchQuery] string as the search [EditText] query text.
     * @param searchQuery the search query string
     */
    fun setSearchQuery(searchQuery: String) {
        // get search input listener before it is reset
        val searchInputListener = searchInputListener

        // dispose of ongoing disposable, and reset to an empty function to prevent callbacks
        searchDisposable?.dispose()
        this.searchInputListener = {}

        searchEditText.apply {
            setText(searchQuery)
            // Posted so the caret is placed after the new text has been applied. The length is
            // read when the post runs.
            post { this.setSelection(this.text.length) }
        }

        // Restores the captured listener. This also launches another collector.
        setSearchInputListener(searchInputListener)
    }

    fun setText(text: String) {
        searchEditText.setText(text)
    }
}
