/*
 * IllegalStateException subtype, with no message, that MicrophoneRepository emits when the
 * microphone is unavailable.
 */
package com.lantato.data.repository

class MicrophoneIsInUseException : IllegalStateException()
