/*
 * Singleton holder of two replaceable callbacks; until one is assigned it is a no-op, so invoking
 * it drops the added items.
 */
package com.lantato.app.domain.setlist

import com.lantato.data.ScoreLike
import com.lantato.data.db.SetList
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AddItemToListListener @Inject constructor() {

    var onScoreLikesAdded: (List<ScoreLike>) -> Unit = { }
    var onSetListsAdded: (List<SetList>) -> Unit = { }

}
