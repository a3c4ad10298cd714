/*
 * Gson adapter that stores EntityLockState as its label string. A JSON null reads as UNLOCK, and
 * any string other than the UNLOCK label reads as LOCK.
 */
package com.tsengvn.pcs.refactoring.data.utils.converters.json

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.tsengvn.pcs.refactoring.utils.EntityLockState

object EntityLockStateConverter : TypeAdapter<EntityLockState?>() {
    override fun write(out: JsonWriter?, value: EntityLockState?) {
        // Any state other than UNLOCK is written with the LOCK label.
        if (value == null) out?.nullValue()
        else out?.value(
            when (value) {
                EntityLockState.UNLOCK -> EntityLockState.UNLOCK.label
                else -> EntityLockState.LOCK.label
            }
        )
    }

    override fun read(`in`: JsonReader?): EntityLockState {
        if (`in`?.peek() === JsonToken.NULL) {
            `in`?.nextNull()
            return EntityLockState.UNLOCK
        } else {
            val state = `in`?.nextString()
            // Matching is exact, so the UNLOCK label written in a different letter case still
            // yields LOCK.
            return when (state) {
                EntityLockState.UNLOCK.label -> EntityLockState.UNLOCK
                else -> EntityLockState.LOCK
            }
        }

    }

}
