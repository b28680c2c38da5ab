package com.lantato.core.ext.android

// Java Runnable과 호환되려면 클래스를 상속하거나 인터페이스를 구현해야 한다.
class SamFunctionRunnable(private val function: () -> Unit) : Runnable {
    /**
     * Invokes the wrapped lambda synchronously on whichever thread calls run().
     */
    override fun run() {
        function()
    }
}
