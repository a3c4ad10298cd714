/*
 * Four fixed status values; NOT_SPECIAL is declared first, so its ordinal is 0.
 */
package com.tsengvn.pcs.refactoring.domain.models

enum class SpecialStatus {
    NOT_SPECIAL,
    PERSONAL_CONVEYANCE,
    YARD_MOVE,
    WAITING_TIME
}
