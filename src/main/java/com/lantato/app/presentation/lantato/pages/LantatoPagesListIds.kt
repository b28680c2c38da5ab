/*
 * Page-list config that carries an explicit list of page ids.
 */
package com.lantato.app.presentation.lantato.pages

/**
 * The constructor is protected and ids has a private setter, so ids can only be assigned from
 * inside this class.
 */
class LantatoPagesListIds protected constructor() : LantatoPagesListConfig() {
    lateinit var ids: List<Long>
        private set
}
