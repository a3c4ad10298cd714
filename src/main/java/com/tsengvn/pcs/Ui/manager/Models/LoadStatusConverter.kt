/*
 * Parses a string into a LoadStatus with the toLoadStatus extension, and writes one back out with
 * toString.
 */
package com.tsengvn.pcs.ui.manager.Models

class LoadStatusConverter {

    fun toLoadStatus(value: String): LoadStatus = value.toLoadStatus()

    fun fromLoadStatus(status: LoadStatus): String = status.toString()
}
