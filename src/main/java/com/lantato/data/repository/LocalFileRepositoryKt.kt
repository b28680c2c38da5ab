/*
 * Copies every entry of a source map into this map, overwriting values for matching keys, and
 * holds a class-name log tag.
 */
package com.lantato.data.repository

val TAG = LocalFileRepository::class.java.simpleName

fun LinkedHashMap<String, String>.putAllEntries(source: LinkedHashMap<String, String>) {
    source.entries.forEach {
        put(it.key, it.value)
    }
}
