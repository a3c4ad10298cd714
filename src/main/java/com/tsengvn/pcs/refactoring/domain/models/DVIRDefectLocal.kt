package com.tsengvn.pcs.refactoring.domain.models

/**
 * DVIR缺陷 Domain模型
 * 用于业务逻辑层
 */
data class DVIRDefectLocal(
    val rowNumber: Int = 0,
    val reportId: String,
    val name: String,
    var remark: String,
    var selected: Boolean = false,
    var focused: Boolean = false,
    var typeID: String = "",
    var equipType: String = "",
    val requiresRepair: Boolean = false,
    var defect_id: String = "",
    var repairStatus: String = ""
)
