/*
 * Tags an annotation config with an int id, so events compare and hash by id and config.
 */
package com.lantato.data.entity.annotation

class AnnotationConfigEvent<T : AnnotationConfig>(
    val id: Int,
    val config: T,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The type argument is erased, so only id and config equality decide; data-class configs
        // compare by value.
        if (other !is AnnotationConfigEvent<*>) return false

        if (id != other.id) return false
        if (config != other.config) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + config.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnnotationConfigEvent(id=$id, config=$config)"
    }

}
