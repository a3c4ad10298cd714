/*
 * Launches collection in the owner's lifecycleScope. Collection starts once the owner is resumed,
 * is suspended while the owner is paused, and is cancelled when the owner is destroyed.
 */
package com.tsengvn.pcs.Util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect

@Suppress("FunctionName")
fun <T> LifecycleOwner.collectWhenResumed(flow: Flow<T>, collector: suspend (value: T) -> Unit) {
    lifecycleScope.launchWhenResumed {
        flow.collect { collector(it) }
    }
}
