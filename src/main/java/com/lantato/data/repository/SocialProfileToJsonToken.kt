/*
 * Gson type token that carries the SocialProfile type for serialization.
 */
package com.lantato.data.repository

import com.google.gson.reflect.TypeToken
import com.lantato.data.entity.SocialProfile

internal class SocialProfileToJsonToken : TypeToken<SocialProfile>()
