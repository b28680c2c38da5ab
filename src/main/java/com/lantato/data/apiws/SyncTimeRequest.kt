/*
 * Request with no fields beyond its sync.time command.
 */
package com.lantato.data.apiws

internal class SyncTimeRequest :
    ApiWsRequest(ApiWsCommand.SYNC_TIME) {

    companion object {
        /**
         * This single shared instance is returned by getInstance, though the public constructor
         * still allows new ones.
         */
        private val instance = SyncTimeRequest()

        fun getInstance(): SyncTimeRequest = this.instance
    }
}
