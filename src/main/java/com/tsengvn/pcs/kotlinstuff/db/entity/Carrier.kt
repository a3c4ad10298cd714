/*
 * Defines a carrier record that Gson fills from JSON keys and Room stores as a table row, so one
 * object serves both the network data and the local cache. Comparison gives the natural sort
 * order: carriers with a positive ask and a positive bid come first. The formatting helpers turn
 * nullable raw fields into display text. Missing contact and ID fields become "N/A", and missing
 * amounts become an empty string.
 */
package com.tsengvn.pcs.kotlinstuff.db.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.text.NumberFormat

/**
 * Room stores the primary key in column carrier_no and the company name in column name. The other
 * fields keep their property names as column names. Every field except id is nullable, so any
 * missing JSON key leaves null rather than failing the parse.
 */
@Entity
data class Carrier(@SerializedName("IDNo") @PrimaryKey @ColumnInfo(name = "carrier_no")
              val id: Int,
              @SerializedName("EntCode")
              val entCode: String?,
              @SerializedName("CompanyName") @ColumnInfo(name = "name")
              val companyName: String?,
              @SerializedName("Address1")
              val address: String?,
              @SerializedName("City")
              val city: String?,
              @SerializedName("State")
              val state: String?,
              @SerializedName("Zip")
              val zipCode: String?,
              @SerializedName("DispContact")
              val dispContact: String?,
              @SerializedName("Telephone")
              val telephone: String?,
              @SerializedName("Watts")
              val watts: String?,
              @SerializedName("Fax")
              val fax: String?,
              @SerializedName("MCID")
              val mcid: String?,
              @SerializedName("DOTID")
              val dotid: String?,
              @SerializedName("Rank")
              val rank: String?,
              @SerializedName("Type")
              val type: String?,
              @SerializedName("Auth")
              val auth: String?,
              @SerializedName("Con")
              val con: Int?,
              @SerializedName("OOYN")
              val ooyn: Int?,
              @SerializedName("HazMatYN")
              val hazMatYN: Int?,
              @SerializedName("TK")
              val tk: Int?,
              @SerializedName("TRL")
              val trl: Int?,
              @SerializedName("TK1")
              val tk1: String?,
              @SerializedName("TK2")
              val tk2: String?,
              @SerializedName("TRL1")
              val trl1: String?,
              @SerializedName("TRL2")
              val trl2: String?,
              @SerializedName("OZ1")
              val oz1: String?,
              @SerializedName("OZ2")
              val oz2: String?,
              @SerializedName("OZ3")
              val oz3: String?,
              @SerializedName("DZ1")
              val dz1: String?,
              @SerializedName("DZ2")
              val dz2: String?,
              @SerializedName("DZ3")
              val dz3: String?,
              @SerializedName("Base")
              val base: String?,
              @SerializedName("AllStatesYN")
              val allStateYN: Int?,
              @SerializedName("OSt1")
              val ost1: String?,
              @SerializedName("OSt2")
              val ost2: String?,
              @SerializedName("OSt3")
              val ost3: String?,
              @SerializedName("DSt1")
              val dst1: String?,
              @SerializedName("DSt2")
              val dst2: String?,
              @SerializedName("DSt3")
              val dst3: String?,
              @SerializedName("txtNotes")
              val txtNotes: String?,
              @SerializedName("ProfileNotes")
              val profileNotes: String?,
              @SerializedName("AskAmount")
              val askAmount: Float?,
              @SerializedName("BidAmount")
              val bidAmount: Float?) : Serializable, Comparable<Carrier> {

    // Carriers with both ask and bid amounts come first, then by company name
    override fun compareTo(other: Carrier): Int {
        // A null company name sorts after any non-null name. If both names are null, the carriers
        // compare as equal.
        if (hasBothAmounts() && other.hasBothAmounts()) {
            // The name is compared only within the same amount group. The plain String comparison
            // is case-sensitive, so "Zeta" sorts before "apex" because uppercase code units are
            // lower.
            if (companyName != null && other.companyName != null) {
                return companyName.compareTo(other.companyName)
            } else if (companyName == null) return if (other.companyName == null) 0 else 1
        } else if (!hasBothAmounts() && other.hasBothAmounts()) {
            // This carrier lacks an amount while the other has both, so this one goes after it.
            return 1
        } else if (!hasBothAmounts() && !other.hasBothAmounts()) {
            if (companyName != null && other.companyName != null) {
                return companyName.compareTo(other.companyName)
            } else if (companyName == null) return if (other.companyName == null) 0 else 1
        }
        // Reached in two cases. The first is when this carrier has both amounts and the other does
        // not. The second is when both carriers are in the same group, this name is non-null and
        // the other name is null. In both cases this carrier sorts first.
        return -1
    }

    // Both amounts must be above zero. Ask 5.0 with bid 0.0 or null counts as lacking, and that
    // carrier joins the group sorted after the carriers with both amounts.
    private fun hasBothAmounts(): Boolean = hasAskAmount() && hasBidAmount()

    // A zero or negative ask is treated the same as a missing one.
    fun hasAskAmount(): Boolean = askAmount != null && askAmount > 0

    fun hasBidAmount(): Boolean = bidAmount != null && bidAmount > 0

    fun getFormattedPhone(): String {
        // After isNullOrBlank is false, telephone is smart-cast to non-null, so trim needs no null
        // check. Inner spaces are kept; only the ends are trimmed.
        if (!telephone.isNullOrBlank()) {
            return telephone.trim()
        }
        return "N/A"
    }

    fun getFormattedFax(): String {
        if (!fax.isNullOrBlank()) {
            return fax.trim()
        }
        return "N/A"
    }

    fun getFormattedAddress(): String {
        // Each part is appended only when not blank, and its separator comes with it. For example,
        // "1 Main St", "Austin", "TX" and "78701" give "1 Main St Austin, TX 78701". A blank
        // address with city "Austin" and state "TX" gives " Austin, TX", and the parts are not
        // trimmed.
        val formattedAddress = StringBuffer()
        if (!address.isNullOrBlank()) {
            formattedAddress.append(address)
        }
        if (!city.isNullOrBlank()) {
            formattedAddress.append(' ')
            formattedAddress.append(city)
        }
        if (!state.isNullOrBlank()) {
            formattedAddress.append(", ")
            formattedAddress.append(state)
        }
        if (!zipCode.isNullOrBlank()) {
            formattedAddress.append(' ')
            formattedAddress.append(zipCode)
        }
        // Empty only when all four parts are null or blank.
        if (formattedAddress.isEmpty()) {
            formattedAddress.append("N/A")
        }

        return formattedAddress.toString()
    }

    fun getFormattedMCID(): String {
        if (!mcid.isNullOrBlank()) {
            return mcid.trim()
        }
        return "N/A"
    }

    fun getFormattedDOTID(): String {
        if (!dotid.isNullOrBlank()) {
            return dotid.trim()
        }
        return "N/A"
    }

    fun getFormattedAskAmount(): String {
        if (askAmount != null && askAmount > 0) {
            // Uses the default locale's currency format, so the symbol and separators follow the
            // device. For example, 1250.5 gives "$1,250.50" in a US locale.
            val format = NumberFormat.getCurrencyInstance()
            return format.format(askAmount)
        }
        // A missing or non-positive amount gives an empty string, not "N/A" as the other helpers
        // return.
        return ""
    }

    fun getFormattedBidAmount(): String {
        if (bidAmount != null && bidAmount > 0) {
            val format = NumberFormat.getCurrencyInstance()
            return format.format(bidAmount)
        }
        return ""
    }
}
