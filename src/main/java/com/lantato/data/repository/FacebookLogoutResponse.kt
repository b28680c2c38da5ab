/*
 * Gson-mapped logout reply; success stays null when the field is absent.
 */
package com.lantato.data.repository

import com.google.gson.annotations.SerializedName

data class FacebookLogoutResponse(
  @SerializedName("success") var success: Boolean?
)
