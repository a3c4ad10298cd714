/*
 * Maps one row of the Room table "carrier" to a data class whose columns are nearly all nullable.
 * It exposes null-free address parts for HasFullAddress and ranks carriers: those with a positive
 * ask and a positive bid come first, and within each group carriers sort by company name. Helper
 * methods turn raw fields into display strings. Two comparators in the companion object give other
 * orderings, by name or by bid.
 */
package com.tsengvn.pcs.refactoring.domain.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.Ignore

import com.tsengvn.pcs.refactoring.utils.setIfNotNullNotEmpty
import java.io.Serializable
import java.text.NumberFormat

@Entity(tableName = "carrier")
data class CarrierLocal(
    @PrimaryKey val id: Int,
    val entCode: String?,
    val companyName: String?,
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
    val bidAmount: Float?
) : Lockable(), Serializable, Comparable<CarrierLocal>, HasFullAddress {

    @Ignore override val iAddress = address ?: ""

    @Ignore override val iCity = city ?: ""

    @Ignore override val iState = state ?: ""

    @Ignore override val iZip = zipCode ?: ""

    // Check amount with full information first
    override fun compareTo(other: CarrierLocal): Int = when {
        // Carriers with both amounts rank first. For example, ask 5 and bid 3 against ask 5 and
        // bid 0 gives -1. Ties in that group fall back to the company name.
        this.hasBothAmounts() && other.hasBothAmounts() ->
            if (this.companyName != null && other.companyName != null) {
                this.companyName.compareTo(other.companyName)
            } else {
                // A null name sorts after any non-null name: null against "Acme" gives 1, and two
                // nulls give 0.
                if (this.companyName == null) (if (other.companyName == null) 0 else 1) else -1
            }
        this.hasBothAmounts() -> -1
        other.hasBothAmounts() -> 1
        else -> {
            if (this.companyName != null && other.companyName != null) {
                this.companyName.compareTo(other.companyName)
            } else {
                if (this.companyName == null) (if (other.companyName == null) 0 else 1) else -1
            }
        }
    }

    private fun hasBothAmounts() =
        hasAskAmount() && hasBidAmount()

    /**
     * Zero or a negative amount counts as no amount, so the formatted value is empty and the
     * carrier loses priority.
     */
    fun hasAskAmount(): Boolean =
        askAmount != null && askAmount > 0

    fun hasBidAmount(): Boolean =
        bidAmount != null && bidAmount > 0

    fun getFormattedPhone() = telephone.setIfNotNullNotEmpty().trim()

    fun getFormattedFax() = fax.setIfNotNullNotEmpty().trim()

    fun getFormattedAddress() = fullAddress.setIfNotNullNotEmpty()

    fun getFormattedMCID() = mcid.setIfNotNullNotEmpty().trim()

    fun getFormattedDOTID() = dotid.setIfNotNullNotEmpty().trim()

    /**
     * The amount is formatted with the currency of the default locale.
     */
    fun getFormattedAskAmount() = if (hasAskAmount()) NumberFormat.getCurrencyInstance().format(askAmount) else ""

    fun getFormattedBidAmount() = if (hasBidAmount()) NumberFormat.getCurrencyInstance().format(bidAmount) else ""

    companion object {
        /**
         * The name match ignores case. A null name compares as an empty string, so it sorts first
         * here, unlike in compareTo.
         */
        val CarrierNameComparator = Comparator<CarrierLocal> { c1, c2 ->
            (c1.companyName ?: "").compareTo(c2.companyName ?: "", true)
        }

        /**
         * Bids sort in ascending order, and a missing or non-positive bid counts as 0f. The !! is
         * only reached after hasBidAmount has confirmed the bid is not null.
         */
        val BidAmountComparator = Comparator<CarrierLocal> {c1, c2 ->
            (if (c1.hasBidAmount()) c1.bidAmount!! else 0f).compareTo(
                if (c2.hasBidAmount()) c2.bidAmount!! else 0f
            )
        }
    }
}
