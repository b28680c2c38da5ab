/*
 * Stores a FolderRule list as Gson JSON text and reads it back as a mutable list. The list is
 * empty when the stored text is null or parses to null. The shared gson has to be set before any
 * conversion runs.
 */
package com.lantato.data.db.converter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lantato.data.db.automaticfolder.util.FolderRule

import io.objectbox.converter.PropertyConverter

class FolderRuleListConverter : PropertyConverter<List<FolderRule>, String> {
    override fun convertToDatabaseValue(entityProperty: List<FolderRule>): String {
        return gson.toJson(entityProperty)
    }

    override fun convertToEntityProperty(databaseValue: String?): MutableList<FolderRule> {
        return gson.fromJson<List<FolderRule>>(databaseValue, object : TypeToken<List<FolderRule>>() {}.type)?.toMutableList()
            ?: mutableListOf()
    }

    companion object {
        lateinit var gson: Gson
    }
}
