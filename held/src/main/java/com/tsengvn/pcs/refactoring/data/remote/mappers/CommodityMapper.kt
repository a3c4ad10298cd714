package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.refactoring.data.remote.models.Commodity
import com.tsengvn.pcs.refactoring.domain.models.CommodityLocal
import javax.inject.Inject

/**
 * Dimensions, rates, amounts and the Y/N flags are kept as strings, with no parsing.
 */
class CommodityMapper @Inject constructor() {
  /**
   * Several targets are renamed from their sources: compID becomes commodityId, loadComNotes the
   * consignor notes, tariffWeight the tariff and jobDetIDNo the det id.
   */
  fun mapToLocal(commodity: Commodity): CommodityLocal {
    // Only iDNo and loadID fall back to 0, so a zero id means the response lacked it; counts,
    // weights, seal number and pallets stay null, every other missing field becomes an empty
    // string.
    return CommodityLocal(
      iDNo = commodity.iDNo?.toLong() ?: 0,
      loadID = commodity.loadID?.toLong() ?: 0,
      commodityId = commodity.compID ?: "",
      commodityCompLtr = commodity.compLtr ?: "",
      commodityName = commodity.comName ?: "",
      commodityStockId = commodity.stockID ?: "",
      commodityColor = commodity.color ?: "",
      commodityPieces = commodity.pieces?.toInt(),
      commodityPiecesPu = commodity.piecesPU ?: "",
      commodityPiecesPuDam = commodity.piecesPUDam ?: "",
      commodityPiecesPuVar = commodity.piecesPUVar ?: "",
      commodityPiecesDel = commodity.piecesDel ?: "",
      commodityPiecesDelDam = commodity.piecesDelDam ?: "",
      commodityPiecesDelVar = commodity.piecesDelVar ?: "",
      commodityWeight = commodity.weight?.toInt(),
      commodityAsWeight = commodity.asWeight ?: "",
      commodityTariff = commodity.tariffWeight ?: "",
      commoditySpace = commodity.comSpace ?: "",
      commoditySeatsPerPiece = commodity.seatsPerPiece ?: "",
      commodityConsignorNotes = commodity.loadComNotes ?: "",
      commoditySealNo = commodity.sealNo?.toInt(),
      commoditiesPallets = commodity.pallets?.toInt(),
      commodityRate = commodity.rate ?: "",
      commodityRateType = commodity.rateType ?: "",
      commodityAmount = commodity.amount ?: "",
      commodityComValue = commodity.comValue ?: "",
      commodityHazClass = commodity.hazClass ?: "",
      commodityShipId = commodity.shipID ?: "",
      commodityConsId = commodity.consID ?: "",
      commodityFday = commodity.fDAYN ?: "",
      commodityEdiRefs = commodity.eDIRefs ?: "",
      commodityDimL = commodity.dimL ?: "",
      commodityDimW = commodity.dimW ?: "",
      commodityDimH = commodity.dimH ?: "",
      commodityDimMeas = commodity.dimMeas ?: "",
      commodityStackableYn = commodity.stackableYN ?: "",
      commodityFloorLoadYn = commodity.floorLoadYN ?: "",
      commodityEquipment = commodity.equipment ?: "",
      commodityDimLIn = commodity.dimLIn ?: "",
      commodityDimWIn = commodity.dimWIn ?: "",
      commodityDimHIn = commodity.dimHIn ?: "",
      commodityMake = commodity.comMake ?: "",
      commodityModel = commodity.comModel ?: "",
      commodityDetId = commodity.jobDetIDNo ?: "",
      commodityAllComValues = commodity.allComValues ?: "",
      commodityUpdateYn = commodity.updateYN ?: "",
      commodityUpdatedPieces = commodity.updatedPieces?.toInt(),
      commodityUpdatedWeight = commodity.updatedWeight?.toInt(),
      commodityActualPieces = commodity.actualPieces?.toInt(),
      commodityActualWeight = commodity.actualWeight?.toInt()
    )
  }
}
