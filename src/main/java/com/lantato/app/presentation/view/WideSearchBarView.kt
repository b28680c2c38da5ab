/*
 * A search bar that inflates its own layout and reads a hint and an auto-focus flag from XML
 * attributes. Typed text reaches callers two ways: the IME search action passes the current text
 * to the click listener, and a coroutine tied to the view tree's lifecycle streams each text
 * change to the input listener. Focus shows the keyboard, so requesting focus on attach opens it
 * when the flag is set. The input listener only streams once setSearchInputListener runs while a
 * lifecycle owner can be found.
 */
package com.lantato.app.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.FrameLayout

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.lantato.app.R
import com.lantato.core.ext.android.onTextChangedFlow
import com.lantato.core.ext.android.keyboard.showKeyboard
import com.lantato.core.ext.android.setNoExtractUi

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.view_wide_search_bar.view.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class WideSearchBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Both listeners default to no-ops, so events before registration are dropped.
     */
    private var searchClickListener: (String) -> Unit = {}
    private var searchInputListener: (String) -> Unit = {}
    private var inputDisposable: Disposable? = null
    /**
     * Kept so that registering a new input listener cancels the previous collector instead of
     * running two.
     */
    private var inputJob: Job? = null
    var showKeyboardOnAttach: Boolean = false

    init {
        View.inflate(context, R.layout.view_wide_search_bar, this)
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.SearchBarView, 0, 0
        )

        // Indices 0 and 1 are positions in the SearchBarView styleable array: 0 holds the hint and
        // 1 the auto-focus flag.
        if (typedArray.hasValue(0)) {
            val hint = typedArray.getString(0)
            searchEditText.hint = hint
        }
        if (typedArray.hasValue(1)) {
            showKeyboardOnAttach = typedArray.getBoolean(
                1,
                true
            )
        }

        // Recycled only after every read, since values can't be read from a recycled array.
        typedArray.recycle()

        cancelButton.setOnClickListener { searchEditText.text.clear() }

        searchEditText.setOnEditorActionListener { _, actionId, _ ->
            when (actionId) {
                EditorInfo.IME_ACTION_SEARCH -> {
                    searchClickListener(text)
                    // Returning true consumes the search action; any other action returns false
                    // and keeps its default handling.
                    true
                }
                else -> false
            }
        }
        searchEditText.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // This also runs for the focus requested in onAttachedToWindow, which is how the
                // keyboard opens on attach.
                searchEditText.showKeyboard()
            }
        }
    }

    var text: String
        get() = searchEditText.text.toString()
        set(value) {
            searchEditText.setText(value)
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (showKeyboardOnAttach) {
            searchEditText.requestFocus()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        inputDisposable?.dispose()
    }

    fun setBackClickListener(backButtonListener: () -> Unit) {
        backButton.setOnClickListener { backButtonListener() }
    }

    fun setNoExtractUi(value: Boolean) {
        searchEditText.setNoExtractUi(value)
    }

    fun setSearchClickListener(onSearchClicked: (String) -> Unit) {
        this.searchClickListener = onSearchClicked
    }

    fun setSearchInputListener(searchListener: (String) -> Unit) {
        searchInputListener = searchListener
        searchEditText.apply {
            val owner = findViewTreeLifecycleOwner()
            if (owner != null) {
                inputJob?.cancel()
                // findViewTreeLifecycleOwner returns null before the view is attached, and then no
                // collector starts.
                inputJob = owner.lifecycleScope.launch {
                    // Collection stops below STARTED and restarts with a fresh flow each time the
                    // owner reaches STARTED again.
                    owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // The lambda reads the field on every emission, so it calls whichever
                        // listener is stored at that moment.
                        onTextChangedFlow().collectLatest { text ->
                            searchInputListener(text)
                        }
                    }
                }
            }
        }
    }

    fun setSearchQuery(searchQuery: String) {
        // Around setText, the stored listener is swapped for a no-op, then re-registered, which
        // cancels and relaunches the collecting job.
        val oldListener = searchInputListener

        inputDisposable?.dispose()
        searchInputListener = {}
        searchEditText.apply {
            setText(searchQuery)
            // The length is read when the posted action runs, after setText has applied.
            post { setSelection(this.text.length) }  // Keep cursor on the right side
        }
        setSearchInputListener(oldListener)
    }


}
