/*
 * Shared config with no settings, used by every unknown annotation.
 */
package com.lantato.data.entity.annotation

object UnknownAnnotationConfig : AnnotationConfig()
