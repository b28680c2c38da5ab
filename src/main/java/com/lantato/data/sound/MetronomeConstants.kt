/*
 * Declares an empty singleton object that holds no values.
 */
package com.lantato.data.sound

object MetronomeConstants
