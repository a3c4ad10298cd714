/*
 * Holds six string values that Gson writes and reads under the snake_case keys set by
 * @SerializedName.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Every property is a non-null String, so Kotlin code must supply all six, but Gson can still
 * leave one null when a key is missing from parsed JSON.
 */
data class CycleChangeApiTempBody(@SerializedName("customer_id")
                              val customerId:String,

                              @SerializedName("customer_letter")
                              val customerLetter:String,
                                  @SerializedName("driver_id")
                                  val driverId:String,
                                  @SerializedName("exemption")
                                  val exemption:String,
                                  @SerializedName("ruleset")
                                  val ruleset:String,

                              @SerializedName("token_id")
                              val tokenId:String
)
