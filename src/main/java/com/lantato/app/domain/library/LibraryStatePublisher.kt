/*
 * Keeps one LibraryTabStatePublisher for each item type, created once in this singleton, so every
 * injected caller asking for a type shares its flows and subjects.
 */
package com.lantato.app.domain.library

import com.lantato.data.ItemType
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LibraryStatePublisher @Inject constructor() {
    private val scorePublisher = LibraryTabStatePublisher(ItemType.SCORE)
    private val recordingPublisher = LibraryTabStatePublisher(ItemType.RECORDING)

    /**
     * The when has no else branch, so a new ItemType value must get a branch here.
     */
    fun getPublisher(itemType: ItemType): LibraryTabStatePublisher {
        return when (itemType) {
            ItemType.SCORE -> scorePublisher
            ItemType.RECORDING -> recordingPublisher
        }
    }
}
