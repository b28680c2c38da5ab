/*
 * forEachPageKeeper passes a tag's ordinal to addPageAction as the key for per-page actions.
 */
package com.lantato.app.presentation.pdf.viewer

enum class Tags {
    Annotations,
    SourceButtons,
    TargetButtons
}
