/*
 * Sends annotations through AnnotationSyncAdapter's toJsonString and fromJsonString, and parses
 * hand-written JSON in older and unknown shapes. roundTrip serialises an item and parses it back,
 * cast to the type that was sent. LinePoint.values flattens a point into x, y and its value, so
 * point lists compare as numbers. The tests cover pencil, text and shape annotations, a
 * version-one pen whose size must survive being written back, an unknown annotation type whose
 * info returns unchanged, and a text with no colour. Each test gets the adapter from its own
 * AppGraph, which is closed afterwards.
 */
package com.lantato.data.sync

import android.app.Application
import android.graphics.Color
import android.graphics.PointF
import android.util.SizeF
import com.google.gson.JsonParser
import com.lantato.app.AppGraph
import com.lantato.core.ext.android.LinePoint
import com.lantato.data.entity.annotation.BaseAnnotation
import com.lantato.data.entity.annotation.PencilAnnotation
import com.lantato.data.entity.annotation.ShapeAnnotation
import com.lantato.data.entity.annotation.ShapeType
import com.lantato.data.entity.annotation.TextAnnotation
import com.lantato.data.entity.annotation.UnknownAnnotation
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Annotations through the sync JSON (AnnotationSyncAdapter over the annotation adapters and the JSON helpers). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AnnotationJsonTest {
    private val graph = AppGraph()
    private val adapter = graph.get<AnnotationSyncAdapter>()

    @After
    fun close() = graph.close()

    /**
     * The cast is unchecked, so a wrong subtype fails only where the result is used as T.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : BaseAnnotation> roundTrip(item: T) = adapter.fromJsonString(adapter.toJsonString(item)) as T

    /**
     * Points are compared by position and value as floats, not by LinePoint equality.
     */
    private fun LinePoint.values() = listOf(pos.x, pos.y, value)

    @Test
    fun annotationsComeBackAsSent() {
        val pencil = PencilAnnotation().apply {
            // Colour, opacity, stroke, width, layer and page origin all get non-default values, so
            // each one has to be sent rather than defaulted.
            config.color = 0xFF112233.toInt()
            config.opacity = 0.5f
            config.stroke = 0.01f
            width = 0.01f
            points += LinePoint(PointF(0.1f, 0.2f), 0.01f)
            points += LinePoint(PointF(0.3f, 0.4f), 0.02f)
            layerId = "L1"
            pageOriginPosition = 3
        }
        val pencil2 = roundTrip(pencil)
        // The whole config is compared with equals, and the points by their flattened values.
        assertEquals(pencil.config, pencil2.config)
        assertEquals(pencil.points.map { it.values() }, pencil2.points.map { it.values() })
        assertEquals("L1", pencil2.layerId)
        assertEquals(3, pencil2.pageOriginPosition)

        // storedTextSize is set to 40 and comes back as config.size.
        val text = roundTrip(TextAnnotation(text = "dolce", textCenterPoint = PointF(0.5f, 0.6f), boxSize = SizeF(0.2f, 0f)).apply {
            config.isBold = true
            storedTextSize = 40f
        })
        assertEquals("dolce", text.text)
        assertEquals(true, text.config.isBold)
        assertEquals(40f, text.config.size)
        assertEquals(PointF(0.5f, 0.6f), text.textCenterPoint)

        // shapes that keep their size travel as centre and box, the others as start and end
        val crescendo = roundTrip(ShapeAnnotation(shapeType = ShapeType.CRESCENDO, centerPoint = PointF(0.4f, 0.5f), boxSize = SizeF(0.3f, 0.1f)))
        assertEquals(PointF(0.4f, 0.5f), crescendo.centerPoint)
        assertEquals(SizeF(0.3f, 0.1f), crescendo.boxSize)
        // A line is given only its two ends, with no centre or box.
        val line = roundTrip(ShapeAnnotation(shapeType = ShapeType.LINE, startPoint = PointF(0.1f, 0.1f), endPoint = PointF(0.9f, 0.2f)))
        assertEquals(listOf(PointF(0.1f, 0.1f), PointF(0.9f, 0.2f)), listOf(line.startPoint, line.endPoint))
    }

    @Test
    fun olderAndNewerFormatsAreKept() {
        // Version-one pen JSON: colour as a hex string, size as a number, and points as objects
        // with x, y and size.
        val v1 = adapter.fromJsonString(
            """{"itemId":"p1","userId":"7","type":4,"data":{"info":{"type":"pen","color":"#FF0000","size":0.004,
               "points":[{"x":0.1,"y":0.2,"size":0.004},{"x":0.3,"y":0.4,"size":0.006}]}}}"""
        ) as PencilAnnotation
        // The parsed item records that it arrived in V1 coordinates.
        assertEquals(CoordinatesVersion.V1, v1.coordinatesVersion)
        // Each point's size becomes its LinePoint value.
        assertEquals(listOf(listOf(0.1f, 0.2f, 0.004f), listOf(0.3f, 0.4f, 0.006f)), v1.points.map { it.values() })
        // Written back, the pen keeps its size 0.004 in data.info.size, so the older shape
        // survives a round trip.
        assertEquals(0.004f, JsonParser.parseString(adapter.toJsonString(v1)).asJsonObject["data"].asJsonObject["info"].asJsonObject["size"].asFloat)

        // Info with a type the adapter does not handle.
        val laser = """{"type":"laser","beam":[1,2],"color":"#00FF00"}"""
        // An unrecognised info type parses as UnknownAnnotation.
        val unknown = adapter.fromJsonString("""{"itemId":"z1","userId":"7","type":4,"data":{"info":$laser}}""") as UnknownAnnotation
        val sent = JsonParser.parseString(adapter.toJsonString(unknown)).asJsonObject["data"].asJsonObject["info"]
        // The info sent back equals, as parsed JSON, the info that arrived.
        assertEquals(JsonParser.parseString(laser), sent)
    }

    @Test
    fun aTextWithoutColourArrivesBlack() {
        // Text JSON with no color key.
        val text = adapter.fromJsonString(
            """{"itemId":"t1","userId":"7","type":4,"data":{"info":{"type":"text","text":"dolce","textcenterBoxwidth":[0.5,0.6,0.2]}}}"""
        ) as TextAnnotation
        assertEquals("dolce", text.text)
        // A missing colour defaults to black.
        assertEquals(Color.BLACK, text.config.color)
    }
}
