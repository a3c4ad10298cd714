package com.tsengvn.pcs.refactoring.domain.models

/**
 * Domain model: DVIR报告
 * 用于业务逻辑层
 */
data class DVIRLocal(
    val rowNumber: Int = 0,
    val logDate: Long,
    val postDate: Long,
    val logID: String,
    val json: String,
    val dvirType: String,
    val signature: String
)
