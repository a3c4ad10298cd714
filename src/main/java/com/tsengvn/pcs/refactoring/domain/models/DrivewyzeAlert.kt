/*
 * Describes one alert by its time stamp, type, header and info text; ttsText defaults to an empty
 * string when omitted.
 */
package com.tsengvn.pcs.refactoring.domain.models

data class DrivewyzeAlert(val timeStamp: String,
                           val alertType: DrivewyzeAlertType,
                           val headerText: String,
                           val infoText: String,
                           val ttsText: String = "")
