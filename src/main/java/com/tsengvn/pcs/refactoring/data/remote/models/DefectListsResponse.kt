/*
 * Gson parses a nested tree into these classes: Body holds a result list of DefectList entries,
 * each DefectList holds Parts, and each Part holds Defects. Every field is nullable, so readers
 * must check each level before going deeper.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Top-level keys are capitalized (Message, Status, Body), while nested keys are camelCase.
 */
data class DefectListsResponse(
    @SerializedName("Message") val message: String?,
    @SerializedName("Status") val status: Int?,
    @SerializedName("Body") val body: Body?
) {
    data class Body(
        @SerializedName("result") val result: List<DefectList>?
    )

    data class DefectList(
        @SerializedName("assetType") val assetType: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("id") val id: String?,
        @SerializedName("parts") val parts: List<Part>?
    )

    data class Part(
        @SerializedName("id") val id: String?,
        @SerializedName("name") val name: String?,
        @SerializedName("defects") val defects: List<Defect>?
    )

    data class Defect(
        @SerializedName("id") val id: String?,
        @SerializedName("name") val name: String?
    )
}
