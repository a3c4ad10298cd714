/*
 * Immutable trailer record that the bottom-sheet adapter displays and hands back on selection.
 */
package com.tsengvn.pcs.ui.Driver.GeoTab.LogBook

data class GeotabTrailer(val id: String,
                         val name: String,
                         val comment: String)
