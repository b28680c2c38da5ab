/*
 * Declares an empty singleton object named ApiConstants that has no members.
 */
package com.lantato.data.api

object ApiConstants
