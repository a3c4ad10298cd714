/*
 * Enumerates the four categories a DrivewyzeError can carry, two of them dialog kinds.
 */
package com.tsengvn.pcs.refactoring.domain.models

enum class DrivewyzeErrorType {
    DIALOG_INFO, DIALOG_TRUCK_NEEDED, ERROR, IGNORE
}
