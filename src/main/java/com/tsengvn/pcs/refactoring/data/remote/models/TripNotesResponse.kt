/*
 * Gson maps the trip-notes JSON reply onto these classes: an envelope with error text, code,
 * message and status wraps a body whose LoadUpdates array becomes the list of notes. Every
 * property is nullable, so callers must null-check each level before reading a note.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class TripNotesResponse (
    @SerializedName("Error")
    val error: String?,
    @SerializedName("Error_Code")
    val error_Code: Int?,
    @SerializedName("Message")
    val message: String?,
    @SerializedName("Status")
    val status: Int?,
    @SerializedName("Body")
    val body: Body?
){
    data class Body (
        @SerializedName("LoadUpdates")
        val notes: List<Note>?
    )

    /**
     * Date and Time stay separate raw strings, and nothing here parses them.
     */
    data class Note (
        @SerializedName("IDNo")
        val idNo: Long?,
        @SerializedName("PostedBy")
        val postedBy: String?,
        @SerializedName("Type")
        val type: String?,
        @SerializedName("Date")
        val date: String?,
        @SerializedName("Time")
        val time: String?,
        @SerializedName("LA")
        val lastAction: String?,
        @SerializedName("City")
        val city: String?,
        @SerializedName("State")
        val state: String?,
        @SerializedName("Notes")
        val note: String?
    )
}
