/*
 * Function object that renders a non-null value with its own toString.
 */
package com.lantato.core.logging

class LogToStringRef1: (Any) -> String {
    override fun invoke(p0: Any) = p0.toString()
}
