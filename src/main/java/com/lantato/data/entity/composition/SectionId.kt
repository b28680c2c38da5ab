package com.lantato.data.entity.composition

/** Id of a section of a composition page, a hash of its category path. */
typealias SectionId = Long
