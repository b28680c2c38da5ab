/*
 * An UpdateMode variant that carries only the store URL.
 */
package com.lantato.app.domain

class ForceUpdateOnly(
  val storeUrl: String,
) : UpdateMode()
