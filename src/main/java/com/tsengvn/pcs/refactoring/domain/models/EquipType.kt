/*
 * Maps the truck and trailer equipment kinds to their two-letter string codes.
 */
package com.tsengvn.pcs.refactoring.domain.models

enum class EquipType(val type: String) {
    TRUCK("TK"),
    TRAILER("TR")
}
