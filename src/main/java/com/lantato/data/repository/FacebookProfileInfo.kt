/*
 * Profile fields Gson reads from JSON, with keys such as first_name mapped by SerializedName.
 */
package com.lantato.data.repository

import com.google.gson.annotations.SerializedName

data class FacebookProfileInfo (
  @SerializedName("email") var email: String?,
  @SerializedName("first_name") var firstName: String?,
  @SerializedName("id") var id: String,
  @SerializedName("last_name") var lastName: String?,
  @SerializedName("picture") var picture: Picture?
)
