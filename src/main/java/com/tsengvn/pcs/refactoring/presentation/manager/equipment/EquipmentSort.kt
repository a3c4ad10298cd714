/*
 * Sort choices for the equipment list; LFD is the only one.
 */
package com.tsengvn.pcs.refactoring.presentation.manager.equipment

enum class EquipmentSort {
    LFD,
}
