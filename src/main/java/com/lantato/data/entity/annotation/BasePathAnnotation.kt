/*
 * Adds nothing to BaseAnnotation; subclasses still implement every abstract member.
 */
package com.lantato.data.entity.annotation

abstract class BasePathAnnotation : BaseAnnotation() {
}
