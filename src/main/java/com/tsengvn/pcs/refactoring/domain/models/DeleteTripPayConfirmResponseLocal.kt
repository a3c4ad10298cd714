/*
 * Carries a message, status and error code, each nullable; the internal constructor keeps
 * construction within this module.
 */
package com.tsengvn.pcs.refactoring.domain.models

data class DeleteTripPayConfirmResponseLocal internal constructor(val message: String?,
                                                                  val status: Int?,
                                                                  val errorCode: String?)
