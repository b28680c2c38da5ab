package com.lantato.core.ext.common

/** Removes [callback] from [listeners] when unsubscribed. */
class CallbackSubscription(
    private var listeners: List<*>,
    private var callback: Any
) {
    /**
     * The listeners must be mutable at runtime or the cast throws; only the first equal entry is
     * removed.
     */
    @Suppress("UNCHECKED_CAST")
    fun unsubscribe() {
        (listeners as MutableCollection<Any?>).remove(callback)
    }
}
