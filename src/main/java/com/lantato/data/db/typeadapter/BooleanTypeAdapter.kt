package com.lantato.data.db.typeadapter

// lowercase strings read as true by the boolean type adapters
val TRUTHY_VALUES = arrayOf("true", "1")
