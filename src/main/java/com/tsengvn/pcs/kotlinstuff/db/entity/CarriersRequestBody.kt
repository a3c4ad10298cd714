package com.tsengvn.pcs.kotlinstuff.db.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson model of the JSON key tblEntities; the list may be null.
 */
data class CarriersRequestBody(
    @field:SerializedName("tblEntities")
    val carriers: List<Carrier>?
) {

}
