/*
 * Carries only a load id and, unlike its sibling models, has no SerializedName annotation.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

data class LoadWithId(val loadId: Int)
