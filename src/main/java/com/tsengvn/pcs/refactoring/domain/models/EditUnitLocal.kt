/*
 * Mutable record of a unit's customer, driver, codriver, truck and two trailer ids.
 */
package com.tsengvn.pcs.refactoring.domain.models

data class EditUnitLocal(
    var customerId: String,
    var customerLetter: String,
    var unitId: String,
    var driverId: String,
    var codriverId: String,
    var truckId: String,
    var trailerId1: String,
    var trailerId2: String,
)
