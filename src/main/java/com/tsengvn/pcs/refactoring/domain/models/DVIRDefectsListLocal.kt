package com.tsengvn.pcs.refactoring.domain.models

/**
 * Domain model: DVIR缺陷合集
 */
data class DVIRDefectsListLocal(
    val id: String,
    val assetType: String,
    val name: String
)
