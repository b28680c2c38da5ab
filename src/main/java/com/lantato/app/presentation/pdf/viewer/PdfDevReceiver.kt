/*
 * Writes a text report of a PdfActivity's viewer state into the supplied logger. The object
 * registers itself with DevReceiver under the name logPdf when it is first accessed, since Kotlin
 * runs an object's init block then. The report first walks the container's documents and their
 * pages, then the doc views on screen, their page keepers and the annotation and jump-button
 * renderers attached to each page.
 */
package com.lantato.app.presentation.pdf.viewer

import android.os.Bundle
import com.lantato.app.R
import com.lantato.app.presentation.pdf.additional.AnnotationsRenderer
import com.lantato.app.presentation.pdf.jump.io.JumpButtonsRenderer
import com.lantato.app.presentation.pdf.viewer.adapter.ScoreDoc
import com.lantato.app.presentation.pdf.viewer.adapter.ScorePage
import com.lantato.core.DevReceiver
import com.lantato.core.WeakDevActions
import com.lantato.core.docview.pages
import com.lantato.core.docview.container.DocContainerView
import com.lantato.core.docview.container.DocViewKeeper
import com.lantato.core.docview.container.findDocViews
import com.lantato.core.docview.container.strategies.keeper
import com.lantato.core.ext.android.identityHashCodeHexString
import com.lantato.core.ext.android.javaClassSimpleName
import com.lantato.core.ext.common.appendPadded
import com.lantato.core.ext.common.appendPaddedLine

object PdfDevReceiver : WeakDevActions<PdfActivity>("logPdf") {
    init {
        DevReceiver.register(this)
    }

    override fun executeOn(obj: PdfActivity, action: String, args: Bundle, logger: StringBuilder) {
        // Requires the activity's layout to hold a view with this id, or the property access on
        // the next line throws.
        val container = obj.findViewById<DocContainerView>(R.id.docContainerView)
        val layoutStrategy = container.layoutStrategy

        // The identity hash tells apart activity instances in repeated dumps.
        logger.append("PdfDevReceiver: ${obj.identityHashCodeHexString()}").append('\n')

        val allDocs = container.docs
        logger.appendPaddedLine(indentLevel = 0, "Documents [${allDocs.size}]", "    ")

        allDocs.forEachIndexed { docIdx, doc ->
            logger.appendPadded(indentLevel = 1, "Doc #${docIdx}: ")
            // ScoreDoc entries show the backing file's id and name; any other document type shows
            // only its class name.
            logger.append(if (doc is ScoreDoc) "id = ${doc.localFile.id}, fname = ${doc.localFile.fileName}" else doc.javaClassSimpleName())
                .append('\n')

            // Materialised into a list so the count can be printed before the loop.
            val pages = doc.pages.toList()
            logger.appendPaddedLine(indentLevel = 2, "Pages [${pages.size}]", "    ")

            pages.forEachIndexed { pageIdx, page ->
                logger.appendPadded(indentLevel = 3, "Page #${pageIdx}: zoom = ${"%7.2f".format(page.scale)}, ")
                // ScorePage entries show both the original and the reordered position of the page.
                logger.append(if (page is ScorePage) "orig = ${page.dto.originalPosition}, reor = ${page.dto.reorderedPosition}" else page.javaClassSimpleName())
                    .append('\n')
            }
        }

        logger.append("DocContainerView:").append('\n')
        // A null strategy prints as "null" through the safe call in the template.
        logger.appendPaddedLine(indentLevel = 1, "Strategy: ${layoutStrategy?.javaClassSimpleName()}")

        // childCount counts every child view, while the list below comes from findDocViews, so the
        // two figures need not match.
        logger.appendPaddedLine(indentLevel = 1, "Child count: ${container.childCount}")
        val children = container.findDocViews()
        logger.appendPaddedLine(indentLevel = 1, "Children", "    ")

        children.forEach { child ->
            val keeper: DocViewKeeper = child.keeper

            logger.appendPaddedLine(indentLevel = 2, "View keeper: $keeper")

            val allPages = keeper.pageKeepers
            logger.appendPaddedLine(indentLevel = 2, "Page keepers [${allPages.size}]", "    ")

            allPages.forEach { pageKeeper ->
                val components = pageKeeper.components

                logger.appendPaddedLine(indentLevel = 3, "Page keeper: page ${pageKeeper.currentPageId}", "    ")

                // Components that are neither renderer type are skipped, since the when has no
                // else branch.
                components.forEach { component ->
                    when (component) {
                        is AnnotationsRenderer -> {
                            // Pages without annotations print no line.
                            if (component.annotations.isNotEmpty()) {
                                logger.appendPaddedLine(indentLevel = 4, "Annotations: ${component.annotations.size}")
                            }
                        }
                        is JumpButtonsRenderer -> {
                            // Outgoing buttons print as "-> target" and incoming ones as "source
                            // ->"; one button to page 5 plus one from page 2 gives "-> 5, 2 ->".
                            val allJumps = (component.getSourceButtons().values.map { "-> ${it.targetPage}" } + component.getTargetButtons().values.map { "${it.sourcePage} ->" })
                            // Renderers with no buttons in either direction print no line.
                            if (allJumps.isNotEmpty()) {
                                logger.appendPaddedLine(indentLevel = 4, "Jump buttons: ${allJumps.joinToString()}")
                            }
                        }
                    }
                }
            }
        }
    }
}
