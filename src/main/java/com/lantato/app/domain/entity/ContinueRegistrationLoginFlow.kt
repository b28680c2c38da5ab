/*
 * A stateless singleton DialogPostAction for continuing the registration login flow.
 */
package com.lantato.app.domain.entity

object ContinueRegistrationLoginFlow : DialogPostAction()
