/*
 * Holds the server's status string in a private lateinit field with no accessor.
 */
package com.lantato.data.api.entity.response

import com.google.gson.annotations.SerializedName

class StatusResponse {

	@SerializedName("status")
	private lateinit var status: String
}
