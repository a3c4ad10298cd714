/*
 * Gson serializer and deserializer that turns Date values into strings and back by trying each
 * pattern in DATE_FORMATS in order. It returns the first result that works and throws
 * JsonParseException when none does. A new SimpleDateFormat is built for each attempt, using the
 * default locale and time zone.
 */
package com.tsengvn.pcs.refactoring.data.utils.converters.json

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer

import java.lang.reflect.Type
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

object DateConverter : JsonSerializer<Date>, JsonDeserializer<Date> {
    /**
     * Parsing reaches a later pattern only when the earlier ones fail, while formatting always
     * uses the first.
     */
    private val DATE_FORMATS: Array<String> = arrayOf("yyyy-MM-dd'T'HH:mm:ss")

    override fun serialize(
        src: Date?,
        typeOfSrc: Type,
        context: JsonSerializationContext
    ): JsonElement {
        for (format in DATE_FORMATS) {
            try {
                // A null date skips every pattern, so it ends in the JsonParseException below.
                return src?.let { JsonPrimitive(SimpleDateFormat(format).format(it)) } ?: continue
            } catch (e: IllegalAccessException) {
            }
        }
        throw JsonParseException("Unable to parse date to string: $src")
    }

    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement?,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Date {
        for (format in DATE_FORMATS) {
            try {
                return json?.let { SimpleDateFormat(format).parse(json.asString) } ?: continue
            } catch (e: ParseException) {
            }
        }
        throw JsonParseException("Unable to parse string to date: ${json?.asString}. Supported formats: ${DATE_FORMATS.contentToString()}")
    }
}
