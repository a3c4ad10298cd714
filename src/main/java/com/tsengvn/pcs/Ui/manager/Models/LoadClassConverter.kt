/*
 * Parses a string into a LoadClass with the toLoadClass extension, and writes one back out with
 * toString.
 */
package com.tsengvn.pcs.ui.manager.Models

class LoadClassConverter {

    fun toLoadClass(value: String): LoadClass = value.toLoadClass()

    fun fromLoadClass(loadClass: LoadClass) = loadClass.toString()
}
