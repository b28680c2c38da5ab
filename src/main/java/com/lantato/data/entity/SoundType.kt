/*
 * Two sound kinds: a normal one and an accented one.
 */
package com.lantato.data.entity

enum class SoundType {
    NORMAL,
    ACCENT,
}
