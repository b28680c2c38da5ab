package com.lantato.data.entity

import android.graphics.Path

import java.util.LinkedList

object SVGParser {
    private val pathCache = HashMap<String, Path>()

    /**
     * Parse SVG path commands into a Compound Path
     */
    private fun parsePath(xml: String): Path {
        // Supported commands: M, C, L and z, each followed by its values separated by spaces or commas.
        // Every Move command starts a new path; all paths are merged into one at the end.
        val compoundPaths = LinkedList<Path>()
        // Each command letter gets a trailing space so "M10,20" splits into "M", "10", "20". Only
        // uppercase M, C, L and lowercase z are recognised, so relative commands or "Z" reach the
        // else branch and throw.
        val iter = xml.replace("M", "M ")
            .replace("C", "C ")
            .replace("L", "L ")
            .replace("z", "z ")
            .split(" ", ",")
            .filter { it.isNotEmpty() }
            .iterator()
        // A command with too few values makes iter.next() throw NoSuchElementException, and a
        // value that is not a number makes toFloat() throw NumberFormatException.
        while (iter.hasNext()) {
            when(val segment = iter.next()) {
                "M" -> {
                    // begin new sub-path
                    val x = iter.next().toFloat()
                    val y = iter.next().toFloat()
                    compoundPaths.add(Path())
                    compoundPaths.last.moveTo(x, y)
                }
                "C" -> {
                    val x1 = iter.next().toFloat()
                    val y1 = iter.next().toFloat()
                    val x2 = iter.next().toFloat()
                    val y2 = iter.next().toFloat()
                    val x3 = iter.next().toFloat()
                    val y3 = iter.next().toFloat()
                    // C, L or z before any M fails here, because last on an empty LinkedList
                    // throws.
                    compoundPaths.last.cubicTo(x1, y1, x2, y2, x3, y3)
                }
                "L" -> {
                    val x = iter.next().toFloat()
                    val y = iter.next().toFloat()
                    compoundPaths.last.lineTo(x, y)
                }
                "z" -> {
                    compoundPaths.last.close()
                }
                else -> throw RuntimeException("Unknown command [$segment]")
            }
        }
        // Empty input gives an empty Path, so index 0 below always exists.
        if (compoundPaths.isEmpty()) {
            compoundPaths.add(Path())
        }
        // The result is a new Path, separate from the sub-paths in the list.
        val path = Path(compoundPaths[0])
        for (i in 1 until compoundPaths.size) {
            path.addPath(compoundPaths[i])
        }
        return path
    }

    /**
     * Check cache for SVG Path.
     * If not found, parse and store it.
     * @return SVG Path
     */
    fun getPath(data: String): Path {
        // Equal strings return the same Path instance, so a caller that changes it changes what
        // later callers get. Entries are never removed.
        return pathCache[data] ?: run {
            val path = parsePath(data)
            pathCache[data] = path
            path
        }
    }
}
