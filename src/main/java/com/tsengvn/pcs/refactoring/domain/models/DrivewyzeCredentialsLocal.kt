/*
 * Holds an id, a token, driver and vehicle IDs, an error code and a message, all non-null Strings;
 * the internal constructor restricts creation to this module.
 */
package com.tsengvn.pcs.refactoring.domain.models

data class DrivewyzeCredentialsLocal internal constructor(val id: String,
                                                          val token: String,
                                                          val driverId: String,
                                                          val vehicleId: String,
                                                          val errorCode: String,
                                                          val message: String)
