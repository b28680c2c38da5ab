/*
 * Reports whether bold or italic is available by checking those ids for null.
 */
package com.lantato.data.db

val Font.hasBold: Boolean get() = bold != null
val Font.hasItalic: Boolean get() = italic != null
