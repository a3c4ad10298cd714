/*
 * Maps Power BI dashboards, tiles and reports from remote responses into the single PowerBiLocal
 * model. Each result is tagged with its PowerBiType and the dashboardType supplied by the caller.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.refactoring.data.remote.models.PowerBiDashboardResponse
import com.tsengvn.pcs.refactoring.data.remote.models.PowerBiReportsResponse
import com.tsengvn.pcs.refactoring.data.remote.models.PowerBiTileResponse
import com.tsengvn.pcs.refactoring.domain.models.PowerBiLocal
import javax.inject.Inject

/**
 * Base for embed links; the tile and report mappers append a report id to it.
 */
private const val POWERBI_URL =
    "https://app.powerbi.com/reportEmbed?groupId=me&reportId="

class PowerBiMapper @Inject constructor() {

    /**
     * Dashboards keep their own embedUrl instead of a built link. tileId is left empty because
     * only tiles carry one.
     */
    fun mapDashboardToLocal(dashboard: PowerBiDashboardResponse.Value, dashboardType: String) = PowerBiLocal(
        reportId = dashboard.id ?: "",
        url = dashboard.embedUrl ?: "",
        type = PowerBiLocal.PowerBiType.DASHBOARD,
        displayName = dashboard.displayName ?: "",
        dashboardType = dashboardType,
        tileId = ""
    )

    /**
     * The URL is built from tile.reportId. If tile.reportId is null, Kotlin string concatenation
     * appends the text "null".
     */
    fun mapTileToLocal(tile: PowerBiTileResponse.Value, dashboardType: String) = PowerBiLocal(
        reportId = tile.reportId ?: "",
        url = POWERBI_URL + tile.reportId,
        type = PowerBiLocal.PowerBiType.TILE,
        displayName = tile.title ?: "",
        dashboardType = dashboardType,
        tileId = tile.id ?: ""
    )

    /**
     * Reports take displayName from name, while tiles take it from title.
     */
    fun mapReportToLocal(report: PowerBiReportsResponse.Value, dashboardType: String) = PowerBiLocal(
        reportId = report.id ?: "",
        url = POWERBI_URL + report.id,
        type = PowerBiLocal.PowerBiType.REPORT,
        displayName = report.name ?: "",
        dashboardType = dashboardType,
        tileId = ""
    )
}
