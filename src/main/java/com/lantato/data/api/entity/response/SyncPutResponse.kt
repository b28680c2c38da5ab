/*
 * Holds the affected-row count in a private field, which is 0 if absent.
 */
package com.lantato.data.api.entity.response

import com.google.gson.annotations.SerializedName

class SyncPutResponse {
	@SerializedName("numAffectedRows")
	private val numAffectedRows = 0
}
