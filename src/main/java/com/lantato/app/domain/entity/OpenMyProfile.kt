/*
 * A stateless singleton DialogPostAction for opening the user's own profile.
 */
package com.lantato.app.domain.entity

object OpenMyProfile : DialogPostAction()
