/*
 * Describes one Power BI dashboard, tile or report with usage data; favoriteYn, visitCount and
 * lastVisitDate default to false, 0 and 0L.
 */
package com.tsengvn.pcs.refactoring.domain.models

data class PowerBiLocal(
    val reportId: String,
    val url: String,
    val type: PowerBiType,
    val displayName: String,
    val dashboardType: String,
    val tileId: String,
    val favoriteYn: Boolean = false,
    val visitCount: Int = 0,
    val lastVisitDate: Long = 0L,
) {
    /**
     * Each constant carries a lowercase string in value, separate from its enum name.
     */
    enum class PowerBiType(val value: String) {
        DASHBOARD("dashboard"),
        TILE("tile"),
        REPORT("report"),
    }
}
