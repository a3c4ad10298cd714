/*
 * Wraps a DrivewyzeErrorType in a Throwable whose message is the given text.
 */
package com.tsengvn.pcs.refactoring.domain.models

class DrivewyzeError internal constructor(
        val errorType: DrivewyzeErrorType, val text: String) : Throwable(text)
