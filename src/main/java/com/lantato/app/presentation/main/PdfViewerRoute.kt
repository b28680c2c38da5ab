/*
 * Data-less route; as an object, every use shares one instance.
 */
package com.lantato.app.presentation.main

object PdfViewerRoute : MainRoute()
