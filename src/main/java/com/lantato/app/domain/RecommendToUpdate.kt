/*
 * An UpdateMode case that carries a store URL.
 */
package com.lantato.app.domain

class RecommendToUpdate(val storeUrl: String) : UpdateMode()
