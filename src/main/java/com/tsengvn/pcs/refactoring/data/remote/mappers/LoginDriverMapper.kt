/*
 * Turns the login API response into the app's login result, deciding between success, failure and
 * device change, and flattens the body, including nested Geotab data, into non-null fields. The
 * status comes from the top-level message and the body's message taken together. Text fields
 * default to empty strings and flags default to false.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.refactoring.data.remote.models.LoginDriverResponse
import com.tsengvn.pcs.refactoring.data.remote.models.LoginDriverResponse.GeotabData
import com.tsengvn.pcs.refactoring.domain.models.LoginResultLocal
import com.tsengvn.pcs.refactoring.domain.models.LoginStatus
import javax.inject.Inject

class LoginDriverMapper
@Inject
constructor() {
    fun mapToLocal(loginResponse: LoginDriverResponse): LoginResultLocal {
        // Stays LoginFailed unless the top-level message exactly equals the success text, compared
        // case-sensitively.
        var loginStatus: LoginStatus = LoginStatus.LoginFailed
        if ("Logged In Successfully" == loginResponse.message) {
            // On success, any non-null body message means DeviceChanged, even an empty one. For
            // example, a body message of "" gives DeviceChanged while the result's message is
            // still "".
            loginStatus = if (loginResponse.body.message != null) {
                LoginStatus.DeviceChanged
            } else {
                LoginStatus.LoginSuccess
            }
        }
        // The message field comes from the body, not the top level, so a failed login carries
        // whatever the body says. isDrivewyzeAllowed is true only when drivewyzeData exists and
        // its id has a non-blank character, so an id of " " gives false. geotabData alone stays
        // null when absent.
        return LoginResultLocal(
            loginStatus = loginStatus,
            message = loginResponse.body.message ?: "",
            email = loginResponse.body.email ?: "",
            customerId = loginResponse.body.customerId ?: "",
            codriverId = loginResponse.body.codriverId ?: "",
            codriverName = loginResponse.body.codriverName ?: "",
            customerLetter = loginResponse.body.customerLetter ?: "",
            fullName = loginResponse.body.fullName ?: "",
            driverId = loginResponse.body.driverId ?: "",
            exemption = loginResponse.body.exemption ?: "",
            ruleset = loginResponse.body.ruleset ?: "",
            eldUsername = loginResponse.body.eldUsername ?: "",
            eldPassword = loginResponse.body.eldPassword ?: "",
            timeZone = loginResponse.body.timeZone ?: "",
            dcsToken = loginResponse.body.dcsToken ?: "",
            managerEmail = loginResponse.body.managerEmail ?: "",
            managerName = loginResponse.body.managerName ?: "",
            avail6070 = loginResponse.body.avail6070 ?: "",
            availdrivingtime = loginResponse.body.availdrivingtime ?: "",
            availondutytime = loginResponse.body.availondutytime ?: "",
            dutystatus = loginResponse.body.dutystatus ?: "",
            managerUsername = loginResponse.body.managerUsername ?: "",
            geotabData = loginResponse.body.geotabData?.let { mapGeotabToLocal(it) },
            truckerEldYn = loginResponse.body.truckerEldYn ?: "",
            mobileXtYn = loginResponse.body.mobileXtYn ?: "",
            gpsId = loginResponse.body.gpsId ?: "",
            companyName = loginResponse.body.companyName ?: "",
            codriverUsername = loginResponse.body.codriverUsername ?: "",
            codriverDutystatus = loginResponse.body.codriverDutystatus ?: "",
            codriverPassword = loginResponse.body.codriverPassword ?: "",
            primaryDriverYn = loginResponse.body.primaryDriverYn ?: "",
            isDrivewyzeAllowed = !loginResponse.body.drivewyzeData?.drivewyzeId.isNullOrBlank(),
            askPCS = loginResponse.body.askPCS ?: false,
            askPCSToken = loginResponse.body.askPCSToken ?: ""
        )
    }

    // Public, so Geotab data can also be mapped on its own. The three enable flags default to
    // false and every string defaults to empty.
    fun mapGeotabToLocal(geotab: GeotabData): LoginResultLocal.GeotabData {
        return LoginResultLocal.GeotabData(
            driverID = geotab.driverID ?: "",
            geoTabId = geotab.geoTabId ?: "",
            rest = geotab.rest ?: "",
            driving = geotab.driving ?: "",
            cycle = geotab.cycle ?: "",
            workday = geotab.workday ?: "",
            hosRuleSet = geotab.hosRuleSet ?: "",
            username = geotab.username ?: "",
            password = geotab.password ?: "",
            isYardMoveEnabled = geotab.isYardMoveEnabled ?: false,
            isPersonalConveyanceEnabled = geotab.isPersonalConveyanceEnabled ?: false,
            isExemptHOSEnabled = geotab.isExemptHOSEnabled ?: false,
            timeZoneId = geotab.timeZoneId ?: "",
            status = geotab.status ?: ""
        )
    }
}
