/*
 * Holds the outcome of a login as plain values: a status and message, the driver's, co-driver's
 * and manager's details, and an optional nested block of Geotab settings.
 */
package com.tsengvn.pcs.refactoring.domain.models

/**
 * Every parameter lacks a default, so each must be passed when building one. All are read-only, so
 * a changed copy comes from copy(). Only geotabData may be null, and readers must handle that
 * case.
 */
data class LoginResultLocal(
    val loginStatus: LoginStatus,
    val message: String,
    val email: String,
    val customerId: String,
    val codriverId: String,
    val codriverName: String,
    val customerLetter: String,
    val fullName: String,
    val driverId: String,
    val exemption: String,
    val ruleset: String,
    val eldUsername: String,
    val eldPassword: String,
    val timeZone: String,
    val dcsToken: String,
    val managerEmail: String,
    val managerName: String,
    val avail6070: String,
    val availdrivingtime: String,
    val availondutytime: String,
    val dutystatus: String,
    val managerUsername: String,
    val geotabData: GeotabData?,
    val truckerEldYn: String,
    val mobileXtYn: String,
    val gpsId: String,
    val companyName: String,
    val codriverUsername: String,
    val codriverDutystatus: String,
    val codriverPassword: String,
    val primaryDriverYn: String,
    val isDrivewyzeAllowed: Boolean,
    val askPCS: Boolean,
    val askPCSToken: String,
) {
    /**
     * Password is the only var here, so it can be reassigned after construction. Because it is a
     * constructor property, that change also alters the generated equals and hashCode.
     */
    data class GeotabData(
        val driverID: String,
        val geoTabId: String,
        val rest: String,
        val driving: String,
        val cycle: String,
        val workday: String,
        val hosRuleSet: String,
        val username: String,
        var password: String,
        val isYardMoveEnabled: Boolean,
        val isPersonalConveyanceEnabled: Boolean,
        val isExemptHOSEnabled: Boolean,
        val timeZoneId: String,
        val status: String,
    )
}
