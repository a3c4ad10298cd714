/*
 * Turns a string into an IntermodalLoadType through the toLoadType string extension, and a type
 * back into text with toString.
 */
package com.tsengvn.pcs.ui.manager.Models

class IntermodalLoadTypeConverter{

    fun toIntermodalLoadType(value: String): IntermodalLoadType = value.toLoadType()

    fun fromIntermodalLoadType(type: IntermodalLoadType): String = type.toString()
}
