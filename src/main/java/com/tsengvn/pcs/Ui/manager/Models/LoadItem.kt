package com.tsengvn.pcs.ui.manager.Models

/**
 * Matches are exact and case-sensitive against each object's simple name. Any other string,
 * including an empty one, becomes Unknown.
 */
fun String.toLoadStatus(): LoadStatus {
    return when(this) {
        LoadStatus.Assigned.toString() -> LoadStatus.Assigned
        LoadStatus.Dropped.toString() -> LoadStatus.Dropped
        LoadStatus.Booked.toString() -> LoadStatus.Booked
        LoadStatus.Moving.toString() -> LoadStatus.Moving
        LoadStatus.Brokered.toString() -> LoadStatus.Brokered
        LoadStatus.Ready.toString() -> LoadStatus.Ready
        LoadStatus.Dispatched.toString() -> LoadStatus.Dispatched
        LoadStatus.Reserved.toString() -> LoadStatus.Reserved
        LoadStatus.Possible.toString() -> LoadStatus.Possible
        LoadStatus.Pending.toString() -> LoadStatus.Pending
        else -> {LoadStatus.Unknown}
    }
}

/**
 * Renaming a LoadClass object changes the string that maps to it. Unmatched input becomes
 * UnknownLoadClass.
 */
fun String.toLoadClass(): LoadClass {
    return when(this) {
        LoadClass.IntermodalLoad.toString() -> LoadClass.IntermodalLoad
        LoadClass.TruckLoad.toString() -> LoadClass.TruckLoad
        LoadClass.UnknownLoadClass.toString() -> LoadClass.UnknownLoadClass
        else -> LoadClass.UnknownLoadClass
    }
}

/**
 * Strings that match none of these names fall back to UnknownLoadType rather than failing.
 */
fun String.toLoadType(): IntermodalLoadType {
    return when(this) {
        IntermodalLoadType.InboundLoad.toString() -> IntermodalLoadType.InboundLoad
        IntermodalLoadType.OutboundLoad.toString() -> IntermodalLoadType.OutboundLoad
        IntermodalLoadType.CrosstownLoad.toString() -> IntermodalLoadType.CrosstownLoad
        IntermodalLoadType.UnknownLoadType.toString() -> IntermodalLoadType.UnknownLoadType
        else -> IntermodalLoadType.UnknownLoadType
    }
}
