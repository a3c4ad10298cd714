/*
 * Same two-list shape as the trailer model, for a truck.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.LogBook.DefectsBottomSheet.Model

data class Truck(
    val defects: ArrayList<String>,
    val subDefects: ArrayList<String>
)
