/*
 * Adapts a Kotlin function to an RxJava Consumer, forwarding every accepted value, including null,
 * unchanged.
 */
package com.lantato.core.logging

import io.reactivex.functions.Consumer

class FunctionConsumer(private val function: (Any?) -> Unit): Consumer<Any?> {
    override fun accept(t: Any?) = function(t)
}
