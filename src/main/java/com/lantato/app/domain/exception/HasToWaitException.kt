/*
 * Exception whose fixed message names a 15-second delay before acting.
 */
package com.lantato.app.domain.exception

class HasToWaitException : Exception("15 sec delay before action")
