/*
 * Holds filter choices, with an empty query and all people by default; Serializable so it fits in
 * a Bundle.
 */
package com.lantato.app.presentation.lantato.people.filter

import java.io.Serializable
import javax.inject.Inject

class PeopleFiltersBundle @Inject constructor(): Serializable {

    var query: String = ""
    var popularOnly: Boolean = false
}
