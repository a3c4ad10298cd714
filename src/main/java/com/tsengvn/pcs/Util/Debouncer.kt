/*
 * Wraps a function so that rapid calls collapse into one. Each call cancels the pending job and
 * restarts the wait. With the default 300 ms, calls at 0 and 200 ms run only the second, at 500
 * ms.
 */
package com.tsengvn.pcs.Util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun <T> debounce(
    scope: CoroutineScope,
    destinationFun: (T) -> Unit,
    waitMs: Long = 300L,
): (T) -> Unit {
    var debounceJob: Job? = null
    return { param: T ->
        debounceJob?.cancel()
        debounceJob = scope.launch {
            delay(waitMs)
            destinationFun(param)
        }
    }
}
