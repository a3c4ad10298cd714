/*
 * Pairs a trailer's defect strings with its sub-defect strings.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DefectsBottomSheet.Model

data class Trailer(
    val defects: ArrayList<String>,
    val subDefects: ArrayList<String>
)
