/*
 * Wraps a list of LoadWithId; without @SerializedName, the property name sets the JSON key.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

data class LoadsToRemove(
        val loads: List<LoadWithId>
)
