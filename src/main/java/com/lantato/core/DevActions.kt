/*
 * Named developer actions that DevReceiver runs by name, writing their text output into a
 * StringBuilder.
 */
package com.lantato.core

import android.os.Bundle

interface DevActions<T> {

    fun getActionNames(): List<String>

    fun executeOn(target: T, action: String, extras: Bundle, output: StringBuilder)

    fun execute(action: String, extras: Bundle, output: StringBuilder)

}
