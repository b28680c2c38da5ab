/*
 * Maps a socket reply that carries an optional numeric "rid" field through Gson.
 */
package com.lantato.data.ws.response

import com.google.gson.annotations.SerializedName

class FirstConnectionEvent(
    @SerializedName("rid") val rid: Long?
)
