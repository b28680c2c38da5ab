/*
 * Sealed root type that the stroke, shape and text-format settings classes extend.
 */
package com.lantato.data.entity.annotation

sealed class AnnotationConfig
