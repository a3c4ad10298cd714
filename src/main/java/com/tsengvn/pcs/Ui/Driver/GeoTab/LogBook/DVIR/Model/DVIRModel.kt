/*
 * Bundles a DVIR's type, time and location text with its defects.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DVIR.Model

data class DVIRModel(val typeString: String, val timeString: String, val locationString: String, val defectModel: DefectModel)
