/*
 * Turns view clicks and text edits into coroutine Flows and collects them while a lifecycle owner
 * is started. Each callbackFlow registers its listener when collection begins and removes it in
 * awaitClose when collection is cancelled. The debounced variants emit only the latest event after
 * 500ms with no newer one. The LifecycleOwner helpers restart collection each time the owner
 * reaches STARTED and cancel it when it falls below.
 */
package com.lantato.core.ext.android

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

// 클릭 이벤트에 500ms debounce 적용
fun View.debouncedClicks(): Flow<Unit> {
    // Clicks at 0ms and 300ms produce a single emission at about 800ms.
    return clickFlow().debounce(500L)
}

fun View.clickFlow() = callbackFlow<Unit> {
    // This replaces any click listener already on the view, and awaitClose sets it to null rather
    // than restoring the previous one.
    this@clickFlow.setOnClickListener {
        trySend(Unit)
    }
    awaitClose {
        this@clickFlow.setOnClickListener(null)
    }
}

// editText 텍스트 변경감지
fun TextView.onTextChangedFlow(): Flow<String> {
    // Trimming happens before distinctUntilChanged, so "ab" followed by "ab " emits only once. On
    // an upstream error, catch emits "" and the flow then completes.
    return onTextChangedFlowRaw()
        .debounce(500L)
        .filterNotNull()
        .map { it.toString().trim() } // map 함수를 이용해서 CharSequence -> String형태로 변경
        .distinctUntilChanged() // 텍스트가 변경이 안 됐으면 pass
        .catch { emit("") }
}

fun TextView.onTextChangedFlowRaw() = callbackFlow<CharSequence?> {
    val watcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // trySend does not suspend inside the UI callback, and its result is ignored.
            trySend(s)
        }

        override fun afterTextChanged(s: Editable?) {}
    }

    this@onTextChangedFlowRaw.addTextChangedListener(watcher)
    awaitClose {
        this@onTextChangedFlowRaw.removeTextChangedListener(watcher)
    }
}

fun LifecycleOwner.onClickCallback(view: View, action: () -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // The action is not a suspend function, so collectLatest cannot cancel it partway
            // through.
            view.debouncedClicks().collectLatest {
                action()
            }
        }
    }
}

fun LifecycleOwner.onTextChangedCallback(view: TextView, action: (text: String) -> Unit) {
    lifecycleScope.launch {
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            view.onTextChangedFlow().collectLatest {
                action(it)
            }
        }
    }
}
