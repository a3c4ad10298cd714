/*
 * Shares the intent-extra key for a load number at package level.
 */
@file:JvmName("LoadAdapterKt")

package com.tsengvn.pcs.refactoring.presentation.manager.loads

const val KEY_LOAD_NUMBER = "loadNumber"
