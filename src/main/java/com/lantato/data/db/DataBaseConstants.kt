/*
 * Declares the DataBaseConstants object, which currently holds no members.
 */
package com.lantato.data.db

object DataBaseConstants {
}
