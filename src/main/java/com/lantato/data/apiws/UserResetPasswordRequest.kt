/*
 * Request for user.resetpassword that sends the given email under the JSON key username.
 */
package com.lantato.data.apiws

import com.google.gson.annotations.SerializedName

class UserResetPasswordRequest(email: String) : ApiWsRequest(
    command = "user.resetpassword"
) {
    @SerializedName("username")
    private val username: String = email
}
