/*
 * Gson adapter that writes EntityType as its label string and reads a label back by exact match. A
 * JSON null reads as UNIT, while a string that matches none of the listed labels reads as UNKNOWN,
 * so an unexpected value doesn't stop parsing.
 */
package com.tsengvn.pcs.refactoring.data.utils.converters.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.tsengvn.pcs.refactoring.utils.EntityType

object EntityTypeConverter : TypeAdapter<EntityType>() {
    override fun write(out: JsonWriter?, value: EntityType?) {
        if (value == null) out?.nullValue()
        else out?.value(
            when (value) {
                // Each listed constant writes its own label, and any other constant, UNKNOWN
                // included, writes the UNKNOWN label.
                EntityType.CARRIER -> EntityType.CARRIER.label
                EntityType.DRIVER -> EntityType.DRIVER.label
                EntityType.LOAD -> EntityType.LOAD.label
                EntityType.TRAILER -> EntityType.TRAILER.label
                EntityType.TRUCK -> EntityType.TRUCK.label
                EntityType.TRIP -> EntityType.TRIP.label
                EntityType.UNIT -> EntityType.UNIT.label
                else -> EntityType.UNKNOWN.label
            }
        )
    }

    override fun read(`in`: JsonReader?): EntityType {
        if (`in`?.peek() === JsonToken.NULL) {
            `in`?.nextNull()
            // A null type reads as UNIT rather than UNKNOWN, so a null and an unrecognized label
            // give different results.
            return EntityType.UNIT
        } else {
            return when (`in`?.nextString()) {
                EntityType.CARRIER.label -> EntityType.CARRIER
                EntityType.DRIVER.label -> EntityType.DRIVER
                EntityType.LOAD.label -> EntityType.LOAD
                EntityType.TRAILER.label -> EntityType.TRAILER
                EntityType.TRUCK.label -> EntityType.TRUCK
                EntityType.TRIP.label -> EntityType.TRIP
                EntityType.UNIT.label -> EntityType.UNIT
                else -> EntityType.UNKNOWN
            }
        }

    }

}
