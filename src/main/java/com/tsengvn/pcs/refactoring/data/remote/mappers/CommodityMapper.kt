/*
 * Converts a remote commodity line into its local form. The two id fields are parsed to Long and
 * the counts and weights to Int, while the many descriptive and flag fields stay strings.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.refactoring.data.remote.models.Commodity
import com.tsengvn.pcs.refactoring.domain.models.CommodityLocal
import javax.inject.Inject

class CommodityMapper @Inject constructor() {
  /**
   * The mapping is field for field with no cross-field logic, so a new column needs one matching
   * line here and a property in CommodityLocal.
   */
  fun mapToLocal(commodity: Commodity): CommodityLocal {
    // iDNo and loadID fall back to 0 when absent, so 0 also stands for a missing id. Pieces,
    // weight, sealNo, pallets and the updated and actual values stay null instead, and text fields
    // become empty strings. For example, a commodity missing both weight and comName maps to
    // weight null and comName empty.
    return CommodityLocal(
      iDNo = commodity.iDNo?.toLong() ?: 0,
      loadID = commodity.loadID?.toLong() ?: 0,
      compID = commodity.compID ?: "",
      compLtr = commodity.compLtr ?: "",
      comName = commodity.comName ?: "",
      stockID = commodity.stockID ?: "",
      color = commodity.color ?: "",
      pieces = commodity.pieces?.toInt(),
      piecesPU = commodity.piecesPU ?: "",
      piecesPUDam = commodity.piecesPUDam ?: "",
      piecesPUVar = commodity.piecesPUVar ?: "",
      piecesDel = commodity.piecesDel ?: "",
      piecesDelDam = commodity.piecesDelDam ?: "",
      piecesDelVar = commodity.piecesDelVar ?: "",
      weight = commodity.weight?.toInt(),
      asWeight = commodity.asWeight ?: "",
      tariffWeight = commodity.tariffWeight ?: "",
      comSpace = commodity.comSpace ?: "",
      seatsPerPiece = commodity.seatsPerPiece ?: "",
      loadComNotes = commodity.loadComNotes ?: "",
      sealNo = commodity.sealNo?.toInt(),
      pallets = commodity.pallets?.toInt(),
      rate = commodity.rate ?: "",
      rateType = commodity.rateType ?: "",
      amount = commodity.amount ?: "",
      comValue = commodity.comValue ?: "",
      hazClass = commodity.hazClass ?: "",
      shipID = commodity.shipID ?: "",
      consID = commodity.consID ?: "",
      fDAYN = commodity.fDAYN ?: "",
      eDIRefs = commodity.eDIRefs ?: "",
      dimL = commodity.dimL ?: "",
      dimW = commodity.dimW ?: "",
      dimH = commodity.dimH ?: "",
      dimMeas = commodity.dimMeas ?: "",
      stackableYN = commodity.stackableYN ?: "",
      floorLoadYN = commodity.floorLoadYN ?: "",
      equipment = commodity.equipment ?: "",
      dimLIn = commodity.dimLIn ?: "",
      dimWIn = commodity.dimWIn ?: "",
      dimHIn = commodity.dimHIn ?: "",
      comMake = commodity.comMake ?: "",
      comModel = commodity.comModel ?: "",
      jobDetIDNo = commodity.jobDetIDNo ?: "",
      allComValues = commodity.allComValues ?: "",
      updateYN = commodity.updateYN ?: "",
      updatedPieces = commodity.updatedPieces?.toInt(),
      updatedWeight = commodity.updatedWeight?.toInt(),
      actualPieces = commodity.actualPieces?.toInt(),
      actualWeight = commodity.actualWeight?.toInt()
    )
  }
}
