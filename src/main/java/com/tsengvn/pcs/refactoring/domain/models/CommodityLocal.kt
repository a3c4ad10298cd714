/*
 * Defines a Room entity that keeps one commodity record per row of the commodities table, with
 * most values held as text and some counts, weights and the seal number as nullable integers.
 */
package com.tsengvn.pcs.refactoring.domain.models

import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.ColumnInfo

/**
 * Leaving id at its default of 0 lets Room assign the key on insert, because autoGenerate treats
 * zero as unset. Two properties use other column names, loadID as loadIdNo and actualPieces as
 * actualUnits, so raw SQL queries must use those column names.
 */
@Entity(tableName = "commodities")
data class CommodityLocal(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val iDNo: Long,
    @ColumnInfo(name = "loadIdNo") val loadID: Long,
    val compID: String,
    val compLtr: String,
    val comName: String,
    val stockID: String,
    val color: String,
    val pieces: Int?,
    val piecesPU: String,
    val piecesPUDam: String,
    val piecesPUVar: String,
    val piecesDel: String,
    val piecesDelDam: String,
    val piecesDelVar: String,
    val weight: Int?,
    val asWeight: String,
    val tariffWeight: String,
    val comSpace: String,
    val seatsPerPiece: String,
    val loadComNotes: String,
    val sealNo: Int?,
    val pallets: Int?,
    val rate: String,
    val rateType: String,
    val amount: String,
    val comValue: String,
    val hazClass: String,
    val shipID: String,
    val consID: String,
    val fDAYN: String,
    val eDIRefs: String,
    val dimL: String,
    val dimW: String,
    val dimH: String,
    val dimMeas: String,
    val stackableYN: String,
    val floorLoadYN: String,
    val equipment: String,
    val dimLIn: String,
    val dimWIn: String,
    val dimHIn: String,
    val comMake: String,
    val comModel: String,
    val jobDetIDNo: String,
    val allComValues: String,
    val updateYN: String,
    val updatedPieces: Int?,
    val updatedWeight: Int?,
    @ColumnInfo(name = "actualUnits") val actualPieces: Int?,
    val actualWeight: Int?)
