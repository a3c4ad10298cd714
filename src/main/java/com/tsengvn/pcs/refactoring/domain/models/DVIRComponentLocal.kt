package com.tsengvn.pcs.refactoring.domain.models

/**
 * DVIR组件Domain模型
 * 用于业务逻辑层
 */
data class DVIRComponentLocal(
    val id: String,
    val name: String,
    val formattedName: String
)
