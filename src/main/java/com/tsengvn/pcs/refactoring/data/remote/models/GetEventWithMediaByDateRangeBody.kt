/*
 * Gson writes these nine strings as one JSON object under the annotated keys.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Callers may omit page size and video flag. Their defaults "50" and "true" are strings, so the
 * JSON carries quoted text rather than a number or boolean.
 */
data class GetEventWithMediaByDateRangeBody(
    @SerializedName("customer_id") val customerId: String,
    @SerializedName("customer_letter") val customerLetter: String,
    @SerializedName("start_date") val startDate: String,
    @SerializedName("end_date") val endDate: String,
    @SerializedName("page_num") val pageNum: String,
    @SerializedName("event_types") val eventTypes: String,
    @SerializedName("truck_no") val truckNo: String,
    @SerializedName("page_size") val pageSize: String = "50",
    @SerializedName("video_yn") val videoYn: String = "true"
)
