package com.tsengvn.pcs.refactoring.domain.models

/**
 * Domain model: DVIR组件与缺陷的关联
 */
data class DVIRComponentDefectsLocal(
    val rowNumber: Int = 0,
    val dvirComponentID: String,
    val dvirComponentDefectID: String
)
