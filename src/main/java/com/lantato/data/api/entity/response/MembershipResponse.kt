/*
 * Wraps one nullable Membership under the key membership, in a private field with no accessor.
 */
package com.lantato.data.api.entity.response

import com.google.gson.annotations.SerializedName
import com.lantato.data.entity.Membership

class MembershipResponse {

	@SerializedName("membership")
	private val membership: Membership? = null
}
