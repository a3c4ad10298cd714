/*
 * Gson writes these three strings under the annotated snake_case keys, not under the Kotlin
 * property names.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

data class GetDispatchesBody(
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("driver_id") val driverId: String
)
