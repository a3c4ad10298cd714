/*
 * Distinguishes a load's pick-up side from its delivery side.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.loads

enum class LoadZoneType {
    PICK_UP,
    DELIVERY
}
