/*
 * Holds a server time as a Long, which is 0 when the key is absent.
 */
package com.lantato.data.api.entity.response

import com.google.gson.annotations.SerializedName

class SyncTimeResponse {
	@SerializedName("time")
	val time: Long = 0
}
