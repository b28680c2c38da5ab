package com.lantato.data.entity.composition

/** Id of a composition page. */
typealias PageId = Long
