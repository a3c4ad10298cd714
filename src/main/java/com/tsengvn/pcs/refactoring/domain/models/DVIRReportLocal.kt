/*
 * Holds one inspection report with mutable flags and a defect list, which the getters below split
 * by equipment type.
 */
package com.tsengvn.pcs.refactoring.domain.models

data class DVIRReportLocal(
    val id: String, val logDate: String, val tripType: String, var inspectedTruck: Boolean,
    var inspectedTrailer: Boolean, var isSafeSatisfactory: Boolean, var inspectionSent: Boolean,
    var defectListID: String = "", var geotabID: String = "",
    var defects: ArrayList<DVIRDefectLocal> = arrayListOf()
) {
  /**
   * Filtered afresh on every read, so edits to defects show at once.
   */
  val truckDefects get() = defects.filter { it.equipType == EquipType.TRUCK.type }
  val trailerDefects get() = defects.filter { it.equipType == EquipType.TRAILER.type }
}
