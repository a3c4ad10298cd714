/*
 * Component defect with fixed id and name; selection, focus and remark stay mutable after
 * construction.
 */
package com.tsengvn.pcs.refactoring.domain.models

data class DVIRComponentDefectLocal(
    val id: String,
    val name: String,
    var selected: Boolean = false,
    var focused: Boolean = false,
    var remark: String = ""
)
