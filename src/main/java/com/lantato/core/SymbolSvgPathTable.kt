package com.lantato.core

import java.util.Locale
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

/**
 * The symbol table. Symbol type n (from 1) is entry n-1; an unknown type has an empty path. Each
 * symbol is a plain solid shape in a 310-unit box, written with the M, L and z commands SVGParser
 * reads: polygons and stars of 3 to 12 corners, upright and turned by half a corner.
 */
object SymbolSvgPathTable {

    private class Symbol(val name: String, val path: String)

    private val symbols: List<Symbol> = (3..12).flatMap { corners ->
        listOf(1f, 0.6f, 0.4f, 0.2f).flatMap { inner ->
            val kind = if (inner == 1f) "polygon" else "star${(inner * 100).toInt()}"
            listOf(
                Symbol("$kind-$corners", shapePath(corners, inner, 0.0)),
                Symbol("$kind-$corners-turned", shapePath(corners, inner, PI / corners))
            )
        }
    }

    private fun shapePath(corners: Int, inner: Float, turn: Double): String {
        val points = if (inner == 1f) corners else corners * 2
        return (0 until points).joinToString(" ", postfix = " z") { i ->
            val radius = if (i % 2 == 1 && inner != 1f) 150f * inner else 150f
            val angle = turn - PI / 2 + 2 * PI * i / points
            val x = 155 + radius * cos(angle)
            val y = 155 + radius * sin(angle)
            String.format(Locale.US, "%s%.1f,%.1f", if (i == 0) "M" else "L", x, y)
        }
    }

    fun countOfSymbols(): Int = symbols.size

    fun getPath(svgType: Int): String = symbols.getOrNull(svgType - 1)?.path ?: ""

    fun getName(svgType: Int): String = symbols.getOrNull(svgType - 1)?.name ?: ""

    fun getScale(svgType: Int): Float = 1f

    /**
     * Type of the symbol with this name, or 0 if there is none.
     */
    fun typeOf(name: String): Int = symbols.indexOfFirst { it.name == name } + 1

    /**
     * Type of the symbol with this path, or 0 if there is none.
     */
    fun svgTypeFor(path: String): Int = symbols.indexOfFirst { it.path == path } + 1
}
