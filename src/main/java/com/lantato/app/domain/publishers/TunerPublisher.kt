/*
 * Shares one buffered broadcast channel of Boolean values, exposed directly for both sending and
 * subscribing.
 */
package com.lantato.app.domain.publishers

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.channels.Channel

@Singleton
class TunerPublisher @Inject constructor() {

    val tunerChannel = BroadcastChannel<Boolean>(Channel.BUFFERED)

}
