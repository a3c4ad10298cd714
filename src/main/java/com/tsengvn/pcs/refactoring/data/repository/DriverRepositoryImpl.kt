/*
 * Answers driver login by passing all six arguments, in order, to the remote data source and
 * returning its Result unchanged, with no mapping or caching.
 */
package com.tsengvn.pcs.refactoring.data.repository

import com.tsengvn.pcs.refactoring.data.remote.DriverDataSourceRemote
import com.tsengvn.pcs.refactoring.data.storage.DriverDataSourceLocal
import com.tsengvn.pcs.refactoring.domain.models.LoginResultLocal
import com.tsengvn.pcs.refactoring.domain.repository.DriverRepository
import com.tsengvn.pcs.refactoring.domain.repository.Result

class DriverRepositoryImpl constructor(
    private val localSource: DriverDataSourceLocal,
    private val remoteSource: DriverDataSourceRemote
) : DriverRepository{

    override suspend fun doGeneralLogin(
        username: String,
        password: String,
        tokenId: String,
        changeDevice: String,
        appVersion: String,
        deviceModel: String
    ): Result<LoginResultLocal> {
        // All parameters are Strings, so swapping two here, such as tokenId and password, would
        // still compile but send the wrong values.
        return remoteSource.doGeneralLogin(
            username,
            password,
            tokenId,
            changeDevice,
            appVersion,
            deviceModel
        )
    }
}
