package com.tsengvn.pcs.refactoring.utils

import com.tsengvn.pcs.refactoring.domain.repository.Result

/**
 * Texts shown to the user for results of the repositories.
 */
object TextManager {
    /**
     * The failure's message, or the name of its exception when it carries none.
     */
    fun generateErrorMessage(result: Result.Error): String =
        result.exception.message ?: result.exception.javaClass.simpleName
}
