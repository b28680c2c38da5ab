package com.lantato.app.presentation.lantato.bycomposer

import android.content.Context
import com.lantato.app.R
import com.lantato.data.db.PersonType

// Known person type ids get a localized label, any other type falls back to its own title
fun PersonType.personTypeLabel(context: Context): String =
        with (context)  {
            // Any id outside 1..8, including zero or a negative id, shows the type's own title
            // untranslated.
            when {
                id == 1L -> getString(R.string.composers)
                id == 2L -> getString(R.string.editors)
                id == 3L -> getString(R.string.arrangers)
                id == 4L -> getString(R.string.librettists)
                id == 5L -> getString(R.string.translators)
                id == 6L -> getString(R.string.copyist)
                id == 7L -> getString(R.string.dedicatee)
                id == 8L -> getString(R.string.author)
                else -> title
            }
        }
