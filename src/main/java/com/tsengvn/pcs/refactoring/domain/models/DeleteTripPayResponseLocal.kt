/*
 * Groups five nullable values, namely message, action, response, a parameter list and a template
 * ID, and the internal constructor limits creation to this module.
 */
package com.tsengvn.pcs.refactoring.domain.models

data class DeleteTripPayResponseLocal internal constructor(val message: String?,
                                                           val action: String?,
                                                           val response: String?,
                                                           val params: List<String>?,
                                                           val templateID: String?)
