/*
 * Persists a nullable PageInfoResponse as JSON text through Gson and parses it back.
 */
package com.lantato.data.db.converter

import com.google.gson.Gson
import com.lantato.data.api.entity.response.PageInfoResponse
import io.objectbox.converter.PropertyConverter

/**
 * Converter that process page related information
 */
internal class PageRelatedInfoConverter : PropertyConverter<PageInfoResponse?, String?> {
    /**
     * Must be assigned before either conversion runs, because reading an unset lateinit throws.
     */
    companion object {
        /**
         * GSON instance to convert page information.
         */
        lateinit var gson: Gson
    }

    override fun convertToEntityProperty(databaseValue: String?): PageInfoResponse? {
        return databaseValue?.run { gson.fromJson(this, PageInfoResponse::class.java) }
    }

    override fun convertToDatabaseValue(entityProperty: PageInfoResponse?): String? {
        // A null property becomes the JSON text "null", not a null column.
        return gson.toJson(entityProperty)
    }
}
