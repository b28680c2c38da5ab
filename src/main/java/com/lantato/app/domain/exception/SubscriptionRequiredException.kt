/*
 * Signals that the action needs an active paid subscription first.
 */
package com.lantato.app.domain.exception

class SubscriptionRequiredException : Exception("Active payable subscription required for this action")
