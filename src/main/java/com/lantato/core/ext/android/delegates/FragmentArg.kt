/*
 * Property delegate for a required fragment argument, stored in the fragment's arguments Bundle
 * under the property's name. setValue writes once, creating the Bundle if needed, and picks the
 * typed put method from the value's runtime type. getValue reads the entry on first access and
 * caches it in the delegate. Arguments must be set before the property is read, and each name can
 * be set only once.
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

class FragmentArg<T : Any> : ReadWriteProperty<Fragment, T> {

    /**
     * Filled on the first successful read; setValue never updates it.
     */
    private var value: T? = null

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Fragment, property: KProperty<*>): T {
        if (value == null) {
            // The cast is unchecked, so a wrong stored type fails later where the value is used. A
            // missing key leaves value null, which reaches the throw below.
            thisRef.arguments?.let { value = it[property.name] as T }
                ?: throw IllegalStateException("Cannot read property ${property.name} if no arguments have been set")
        }
        return value ?: throw IllegalStateException("Property ${property.name} could not be read")
    }

    override fun setValue(thisRef: Fragment, property: KProperty<*>, value: T) {
        val args = thisRef.arguments ?: Bundle().also {
            thisRef.arguments = it
        }
        val name = property.name
        // A second write to the same name throws IllegalStateException, so each argument is set
        // once, normally before the fragment is shown.
        if (args.containsKey(name)) error("Impossible to change fragment arg if it was set before")

        // Specific types come before CharSequence, Parcelable and Serializable, which they may
        // also implement. A String therefore goes through putString. Types not listed, such as
        // Boolean or Double, reach the else branch and throw.
        when (value) {
            is String -> args.putString(name, value)
            is Int -> args.putInt(name, value)
            is Short -> args.putShort(name, value)
            is Long -> args.putLong(name, value)
            is Byte -> args.putByte(name, value)
            is ByteArray -> args.putByteArray(name, value)
            is Char -> args.putChar(name, value)
            is CharArray -> args.putCharArray(name, value)
            is CharSequence -> args.putCharSequence(name, value)
            is Float -> args.putFloat(name, value)
            is Bundle -> args.putBundle(name, value)
            is IntArray -> args.putIntArray(name, value)
            is LongArray -> args.putLongArray(name, value)
            is Binder -> BundleCompat.putBinder(args, name, value)
            is Parcelable -> args.putParcelable(name, value)
            is Serializable -> args.putSerializable(name, value)
            else -> error("Type of property ${property.name} is not supported")
        }
    }
}
