package com.tsengvn.pcs.refactoring.utils

import android.content.Context
import com.tsengvn.pcs.R
import java.util.Locale

/**
 * Uppercase with locale
 */
fun String.toUpperCaseWithLocale(): String =
    uppercase(Locale.getDefault())

/**
 * Return String if it's not empty, otherwise return empty
 */
fun String.setIfNotEmpty(): String = if (this.isNotEmpty()) this else ""

/**
 * Return String if it's not null, not empty, otherwise return empty
 */
fun String?.setIfNotNullNotEmpty(): String =
    if (this?.isNotEmpty() == true) this else ""

/**
 * Return N/A value if String is blank
 */
fun String.setNAIfEmpty(context: Context): String =
    if (this.isBlank()) context.getString(R.string.non_applicable) else this

@JvmName("toUpperCaseWithLocaleOf")
fun toUpperCaseWithLocale(value: String): String = value.toUpperCaseWithLocale()

@JvmName("setIfNotEmptyOf")
fun setIfNotEmpty(value: String): String = value.setIfNotEmpty()

@JvmName("setNAIfEmptyOf")
fun setNAIfEmpty(value: String, context: Context): String = value.setNAIfEmpty(context)
