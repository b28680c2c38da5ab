/*
 * An empty named object with no members, state or behavior.
 */
package com.lantato.core

object LantatoUnicode
