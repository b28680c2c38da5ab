/*
 * Builds the key for a page's render, for example "pdf-rend-3" for page 3.
 */
@file:JvmName("DocPartFactoryKt")

package com.lantato.core.docview.parts

fun pdfRenderKey(page: Int) = "pdf-rend-$page"
