/*
 * Closed set of trailer states, each a singleton object that is compared by identity.
 */
package com.tsengvn.pcs.refactoring.domain.models

sealed class TrailerStatus {
    object Available : TrailerStatus()
    object Enroute : TrailerStatus()
    object DropUnload : TrailerStatus()
    object Unknown : TrailerStatus()

    /**
     * Returns the object's simple class name, for example "Enroute". This string is what gets
     * persisted and parsed back, so renaming an object changes the stored values.
     */
    override fun toString(): String {
        return when (this) {
            Available -> Available::class.java.simpleName
            Enroute -> Enroute::class.java.simpleName
            DropUnload -> DropUnload::class.java.simpleName
            Unknown -> Unknown::class.java.simpleName
        }
    }
}
