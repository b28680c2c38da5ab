/*
 * Keeps a single boolean in SharedPreferences recording whether terms are accepted for all files;
 * it reads false if never written.
 */
package com.lantato.data.repository

import android.content.SharedPreferences
import javax.inject.Inject

class TermsAndAgreementsRepository @Inject constructor(
    private val sharedPreferences: SharedPreferences
) {

    val isAcceptedForAllFiles: Boolean
        get() = sharedPreferences.getBoolean(KEY_ACCEPTED_FOR_ALL_FILES, false)

    /**
     * apply updates the in-memory preferences at once, so the getter sees the new value
     * immediately, even though the disk write happens later.
     */
    fun setAcceptedForAllFiles(isAccepted: Boolean) {
        sharedPreferences.edit()
            .putBoolean(KEY_ACCEPTED_FOR_ALL_FILES, isAccepted)
            .apply()
    }

    companion object {
        private const val KEY_ACCEPTED_FOR_ALL_FILES = "KEY_ACCEPTED_FOR_ALL_FILES"
    }
}
