/*
 * Exposes one buffered broadcast channel of Unit signals; callers get the channel itself, so they
 * can both send and subscribe.
 */
package com.lantato.app.domain.publishers

import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PdfActionPublisher @Inject constructor() {

    private val actionChannel = BroadcastChannel<Unit>(Channel.BUFFERED)

    val actions get() = actionChannel

}
