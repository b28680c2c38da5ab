/*
 * Subtype of ExternalInputProcessor that declares no members of its own.
 */
package com.lantato.core.docview

interface MutableExternalInputProcessor : ExternalInputProcessor
