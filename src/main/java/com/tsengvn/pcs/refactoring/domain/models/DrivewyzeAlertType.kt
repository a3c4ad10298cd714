/*
 * Lists the six kinds a DrivewyzeAlert can carry, including an UNKNOWN value.
 */
package com.tsengvn.pcs.refactoring.domain.models

enum class DrivewyzeAlertType {
    ALERT_APPROACH,
    ALERT_BYPASS,
    ALERT_NOT_BYPASS,
    ALERT_SAFETY,
    ALERT_LOW_BRIDGE,
    UNKNOWN
}
