/*
 * Sealed root of all list configurations, Serializable so each can travel in fragment arguments.
 */
package com.lantato.app.presentation.lantato.pages

import java.io.Serializable

sealed class LantatoPagesListConfig : Serializable
