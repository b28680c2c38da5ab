package com.lantato.core.ext.android.delegates

/**
 * Creates a delegate that holds its value only weakly, used as `var x by weakRef<T>()`.
 */
fun <T> weakRef(): WeakReferenceDelegate<T> = WeakReferenceDelegate()
