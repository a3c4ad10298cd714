/*
 * Carries a request to change the lock state of one entity, serialized by Gson under the wire
 * names set in @SerializedName.
 */
package com.tsengvn.pcs.refactoring.domain.models

import com.google.gson.annotations.SerializedName
import com.tsengvn.pcs.refactoring.utils.EntityLockState
import com.tsengvn.pcs.refactoring.utils.EntityType

/**
 * Several JSON names differ from the Kotlin names, such as entityId sent as "idno" and state as
 * "status".
 */
data class UpdateLockRecordRequest(
    @SerializedName("customer_id")
    val customerId: Int,
    @SerializedName("customer_letter")
    val customerLetter: String,
    @SerializedName("userName")
    val username: String,
    @SerializedName("idno")
    val entityId: String,
    @SerializedName("type")
    val type: EntityType,
    @SerializedName("status")
    val state: EntityLockState,
    @SerializedName("includeCurrentUser")
    val includeCurrentUser: Boolean
)
