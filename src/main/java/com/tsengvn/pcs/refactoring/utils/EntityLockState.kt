package com.tsengvn.pcs.refactoring.utils

/**
 * Lock state of a record; code is what the local tables store (0 unlocked), label what the server takes.
 */
enum class EntityLockState(val code: Int, val label: String) {
    UNLOCK(0, "Unlock"),
    LOCK(1, "Lock")
}
