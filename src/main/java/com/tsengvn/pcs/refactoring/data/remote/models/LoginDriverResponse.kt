/*
 * Describes the JSON returned by a driver login call as Kotlin data classes that Gson fills by
 * matching each SerializedName key. The top-level object holds a message, a status and a Body.
 * Body in turn nests optional GeotabData and DrivewyzeData objects. Nothing here checks or
 * converts values, so callers read raw values and must handle nulls themselves.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Wrapper keys are capitalized ("Message", "Status", "Body") while keys inside Body are lowercase,
 * and Gson matches keys case-sensitively, so the annotations must keep this exact spelling.
 */
data class LoginDriverResponse(

  @SerializedName("Message") val message: String?,
  @SerializedName("Status") val status: Int?,
  @SerializedName("Body") val body: Body
) {


  /**
   * Most values arrive as strings, including availability values such as avail6070 and yes/no
   * flags ending in Yn; only askPCS is typed Boolean. A key absent from the JSON leaves its
   * property null.
   */
  data class Body(

    @SerializedName("message") val message: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("customer_id") val customerId: String?,
    @SerializedName("codriver_id") val codriverId: String?,
    @SerializedName("codriver_name") val codriverName: String?,
    @SerializedName("customer_letter") val customerLetter: String?,
    @SerializedName("full_name") val fullName: String?,
    @SerializedName("driver_id") val driverId: String?,
    @SerializedName("exemption") val exemption: String?,
    @SerializedName("ruleset") val ruleset: String?,
    @SerializedName("eld_username") val eldUsername: String?,
    @SerializedName("eld_password") val eldPassword: String?,
    @SerializedName("time_zone") val timeZone: String?,
    @SerializedName("dcs_token") val dcsToken: String?,
    @SerializedName("manager_email") val managerEmail: String?,
    @SerializedName("manager_name") val managerName: String?,
    @SerializedName("avail6070") val avail6070: String?,
    @SerializedName("availdrivingtime") val availdrivingtime: String?,
    @SerializedName("availondutytime") val availondutytime: String?,
    @SerializedName("dutystatus") val dutystatus: String?,
    @SerializedName("manager_username") val managerUsername: String?,
    @SerializedName("geotab_data") val geotabData: GeotabData?,
    @SerializedName("trucker_eld_yn") val truckerEldYn: String?,
    @SerializedName("mobile_xt_yn") val mobileXtYn: String?,
    @SerializedName("gps_id") val gpsId: String?,
    @SerializedName("company_name") val companyName: String?,
    @SerializedName("codriver_username") val codriverUsername: String?,
    @SerializedName("codriver_dutystatus") val codriverDutystatus: String?,
    @SerializedName("codriver_password") val codriverPassword: String?,
    @SerializedName("primary_driver_yn") val primaryDriverYn: String?,
    @SerializedName("drivewyze") val drivewyzeData: DrivewyzeData?,
    @SerializedName("askPCS") val askPCS: Boolean?,
    @SerializedName("askPCSToken") val askPCSToken: String?
  )

  /**
   * Key casing is mixed here, with "DriverID", "GeoTabId" and "Password" next to camelCase keys,
   * so each annotation must copy the server's spelling rather than follow a pattern.
   */
  data class GeotabData(

    @SerializedName("DriverID") val driverID: String?,
    @SerializedName("GeoTabId") val geoTabId: String?,
    @SerializedName("rest") val rest: String?,
    @SerializedName("driving") val driving: String?,
    @SerializedName("cycle") val cycle: String?,
    @SerializedName("workday") val workday: String?,
    @SerializedName("hosRuleSet") val hosRuleSet: String?,
    @SerializedName("username") val username: String?,
    @SerializedName("Password") val password: String?,
    @SerializedName("isYardMoveEnabled") val isYardMoveEnabled: Boolean?,
    @SerializedName("isPersonalConveyanceEnabled") val isPersonalConveyanceEnabled: Boolean?,
    @SerializedName("isExemptHOSEnabled") val isExemptHOSEnabled: Boolean?,
    @SerializedName("timeZoneId") val timeZoneId: String?,
    @SerializedName("status") val status: String?
  )

  /**
   * Read from the "drivewyze" key of Body and carries a single id.
   */
  data class DrivewyzeData(

    @SerializedName("drivewyzeId") val drivewyzeId: String?
  )
}
