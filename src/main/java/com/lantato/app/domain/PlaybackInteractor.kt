package com.lantato.app.domain

/**
 * The log tag is the class's simple name, computed once at file initialization.
 */
val tag = PlaybackInteractor::class.java.simpleName
