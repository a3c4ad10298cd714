/*
 * Maps a JSON response body, through Gson's SerializedName keys, into lists of truckload,
 * intermodal and LTL loads together with the per-category load counts sent alongside them.
 */
package com.tsengvn.pcs.ui.manager.Models

import com.google.gson.annotations.SerializedName

/**
 * All three load lists are nullable, so callers must handle an absent key; the counts are plain
 * Ints and nothing here checks them against the list sizes.
 */
data class Body(
    @SerializedName("TLLoads")
    val trackLoads : List<TrackLoads>?,
    @SerializedName("INTLoads")
    val intermodalLoads : List<IntermodalLoads>?,
    @SerializedName("TLLoadTotalCount")
    val tLLoadTotalCount : Int,
    @SerializedName("TLLoadAvailableCount")
    val tLLoadAvailableCount : Int,
    @SerializedName("TLLoadEnrouteCount")
    val tLLoadEnrouteCount : Int,
    @SerializedName("INTLoadTotalCount")
    val iNTLoadTotalCount : Int,
    @SerializedName("INTInboundCount")
    val iNTInboundCount : Int,
    @SerializedName("INTOutboundCount")
    val iNTOutboundCount : Int,
    @SerializedName("INTCrosstownCount")
    val iNTCrosstownCount : Int,
    @SerializedName("LTLLoads")
    val lessTruckLoads : List<LessTruckLoads>? = null
)
