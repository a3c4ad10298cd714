/*
 * Room base class that stores a lock flag in the integer column islocked, where any nonzero value
 * counts as locked.
 */
package com.tsengvn.pcs.refactoring.domain.models

import androidx.room.ColumnInfo
import androidx.room.Ignore

open class Lockable {
    @ColumnInfo(name = "islocked")
    var locked: Int
    /**
     * Room does not persist this, and every constructor sets it to true.
     */
    @Ignore
    protected var lockable: Boolean

    constructor() {
        locked = 0
        lockable = true
    }

    constructor(locked: Boolean) {
        this.locked = if (locked) 1 else 0
        lockable = true
    }

    constructor(locked: Int) {
        this.locked = locked
        lockable = true
    }

    fun isLocked(): Boolean {
        return locked != 0
    }
}
