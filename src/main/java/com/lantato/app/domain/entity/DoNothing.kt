/*
 * A stateless singleton DialogPostAction that requests no follow-up.
 */
package com.lantato.app.domain.entity

object DoNothing : DialogPostAction()
