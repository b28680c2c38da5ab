/*
 * A specification whose value has passed its checks: a() returns the value, and c() returns this
 * same object while the condition holds, else a FailedSpecification carrying the message.
 */
package androidx.window.core

internal class a_2<T : Any> internal constructor(
    private val value: T,
    private val tag: String,
    private val verificationMode: SpecificationComputer.VerificationMode,
    private val logger: Logger,
) : SpecificationComputer<T>() {

    override fun a(): T {
        return value
    }

    override fun c(
        message: String,
        condition: (T) -> Boolean,
    ): SpecificationComputer<T> {
        return if (condition(value)) {
            this
        } else {
            FailedSpecification(value, tag, message, logger, verificationMode)
        }
    }
}
