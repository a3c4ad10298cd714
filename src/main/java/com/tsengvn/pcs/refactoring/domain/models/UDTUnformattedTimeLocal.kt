package com.tsengvn.pcs.refactoring.domain.models

//Unformatted date/time
data class UDTUnformattedTimeLocal(
    val rowNumber: Int = 0,
    val logId: String,
    val unformattedTime: String
)
