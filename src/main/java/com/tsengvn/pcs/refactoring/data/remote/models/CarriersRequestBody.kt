/*
 * Gson writes the carrier list under the tblEntities key, and its default settings drop a null
 * list.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName
import com.tsengvn.pcs.refactoring.domain.models.CarrierLocal

data class CarriersRequestBody(
    @SerializedName("tblEntities")
    val carriers: List<CarrierLocal>?
)
