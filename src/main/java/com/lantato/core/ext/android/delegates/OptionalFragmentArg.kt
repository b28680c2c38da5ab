/*
 * Nullable version of FragmentArg with the same Bundle rules: write once, keyed by the property
 * name, with the Bundle created on demand. Reading still requires an arguments Bundle, but an
 * absent or null entry returns null instead of throwing.
 */
package com.lantato.core.ext.android.delegates

import android.os.Binder
import android.os.Bundle
import android.os.Parcelable
import androidx.core.app.BundleCompat
import androidx.fragment.app.Fragment
import java.io.Serializable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class OptionalFragmentArg<T> : ReadWriteProperty<Fragment, T?> {

    /**
     * Only non-null results stay cached, so reading an absent value queries the Bundle again each
     * time.
     */
    private var value: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T? {
        if (value == null) {
            // A missing key or a stored null yields null. The call throws only when the fragment
            // has no arguments Bundle at all.
            thisRef.arguments?.let { value = it[property.name] as T? }
                ?: throw IllegalStateException("Cannot read property ${property.name} if no arguments have been set")
        }
        return value
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T?) {
        val args = thisRef.arguments ?: Bundle().also {
            thisRef.arguments = it
        }
        val name = property.name
        if (args.containsKey(name)) error("Impossible to change fragment arg if it was set before")

        // A null value matches the first branch, "is String?", so any null is stored through
        // putString as a null entry. That entry still counts for containsKey and reads back as
        // null.
        when (value) {
            is String? -> args.putString(name, value)
            is Int? -> args.putInt(name, value ?: 0)
            is Short? -> args.putShort(name, value ?: 0.toShort())
            is Long? -> args.putLong(name, value ?: 0L)
            is Byte? -> args.putByte(name, value ?: 0.toByte())
            is ByteArray? -> args.putByteArray(name, value)
            is Char? -> args.putChar(name, value ?: 0.toChar())
            is CharArray? -> args.putCharArray(name, value)
            is CharSequence? -> args.putCharSequence(name, value)
            is Float? -> args.putFloat(name, value ?: 0f)
            is Bundle? -> args.putBundle(name, value)
            is IntArray? -> args.putIntArray(name, value)
            is LongArray? -> args.putLongArray(name, value)
            is Binder? -> BundleCompat.putBinder(args, name, value)
            is Parcelable? -> args.putParcelable(name, value)
            is Serializable? -> args.putSerializable(name, value)
            else -> error("Type of property ${property.name} is not supported")
        }
    }
}
