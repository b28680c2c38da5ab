/*
 * Property delegate holding only a WeakReference. Reads return null if nothing was set or the
 * value has been garbage collected.
 */
package com.lantato.core.ext.android.delegates

import java.lang.ref.WeakReference
import kotlin.reflect.KProperty

class WeakReferenceDelegate<T> {

    private var reference: WeakReference<T>? = null

    operator fun getValue(thisRef: Any, property: KProperty<*>): T? {
        return reference?.get()
    }

    /**
     * Each assignment replaces the reference. thisRef is ignored, so one delegate instance serves
     * exactly one property.
     */
    operator fun setValue(thisRef: Any, property: KProperty<*>, value: T) {
        reference = WeakReference(value)
    }
}
