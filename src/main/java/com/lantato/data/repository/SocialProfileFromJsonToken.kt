/*
 * Gson type token that carries the SocialProfile type for parsing.
 */
package com.lantato.data.repository

import com.google.gson.reflect.TypeToken
import com.lantato.data.entity.SocialProfile

internal class SocialProfileFromJsonToken : TypeToken<SocialProfile>()
