/*
 * Holds carrier records as immutable data: a wrapper keeps a list of nested per-carrier records,
 * and Kotlin generates equality, hashing, copy and toString for both from their constructor
 * properties.
 */
package com.tsengvn.pcs.refactoring.domain.models

/**
 * The list is non-null but may be empty; two results are equal only when their lists hold equal
 * carriers in the same order.
 */
data class CarriersResultLocal(
    val carriers: List<CarrierResultLocal>,
) {

    /**
     * Only id is non-null, so readers must handle every other property being null; records sharing
     * an id but differing elsewhere are not equal.
     */
    data class CarrierResultLocal(
        val message: String?,
        val id: Int,
        val entCode: String?,
        val companyName:String?,
        val address: String?,
        val city: String?,
        val state: String?,
        val zipCode: String?,
        val dispContact: String?,
        val telephone: String?,
        val watts: String?,
        val fax: String?,
        val mcid: String?,
        val dotid: String?,
        val rank: String?,
        val type: String?,
        val auth: String?,
        val con: Int?,
        val ooyn: Int?,
        val hazMatYN: Int?,
        val tk: Int?,
        val trl: Int?,
        val tk1: String?,
        val tk2: String?,
        val trl1: String?,
        val trl2: String?,
        val oz1: String?,
        val oz2: String?,
        val oz3: String?,
        val dz1: String?,
        val dz2: String?,
        val dz3: String?,
        val base: String?,
        val allStateYN: Int?,
        val ost1: String?,
        val ost2: String?,
        val ost3: String?,
        val dst1: String?,
        val dst2: String?,
        val dst3: String?,
        val txtNotes: String?,
        val profileNotes: String?,
        val askAmount: Float?,
        val bidAmount: Float?,
    )
}
