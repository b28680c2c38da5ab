/*
 * Writes a 1-based position label and the period's order value into an InfoStringBuilder, in that
 * order.
 */
package com.lantato.data.db

import com.lantato.data.utils.InfoStringBuilder

internal class InfoBuilderBlock(private val index: Int, private val period: TimePeriod ) : (InfoStringBuilder) -> Unit {
	override fun invoke(builder: InfoStringBuilder) {
		builder.appendString("#${index + 1}")
		builder.appendInteger(period.order)
	}
}
