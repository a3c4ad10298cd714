/*
 * Declares a suspending login that takes credentials, a token id and device and app details, and
 * returns a LoginResultLocal or a failure wrapped in Result.
 */
package com.tsengvn.pcs.refactoring.domain.repository

import com.tsengvn.pcs.refactoring.domain.models.LoginResultLocal

interface DriverRepository {
    suspend fun doGeneralLogin(
        username: String,
        password: String,
        tokenId: String,
        changeDevice: String,
        appVersion: String,
        deviceModel: String
    ): Result<LoginResultLocal>
}
