/*
 * Runs a general driver login on the view model's coroutine scope and publishes its progress and
 * outcome through loginResult. It also stops the Drivewyze service and clears its truck id when
 * the session expires.
 */
package com.tsengvn.pcs.ui.Login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tsengvn.pcs.refactoring.domain.models.LoginResultLocal
import com.tsengvn.pcs.refactoring.domain.repository.DriverRepository
import com.tsengvn.pcs.refactoring.domain.repository.DrivewyzeRepository
import com.tsengvn.pcs.refactoring.domain.repository.ManagerRepository
import com.tsengvn.pcs.refactoring.domain.repository.Result
import javax.inject.Inject
import kotlinx.coroutines.launch

class LoginViewModel @Inject constructor(
    private val driverRepository: DriverRepository,
    private val managerRepository: ManagerRepository,
    private val drivewyze: DrivewyzeRepository,
) : ViewModel() {
    private val _loginResult = MutableLiveData<Result<LoginResultLocal>>()
    val loginResult: LiveData<Result<LoginResultLocal>> = _loginResult

    fun performLogin(
        username: String,
        password: String,
        tokenId: String,
        changeDevice: String,
        appVersion: String,
        deviceModel: String
    ) {
        // Set synchronously before launching, so observers see Loading before the suspend call
        // returns. If a second call overlaps, the request that finishes last sets the final value.
        _loginResult.value = Result.Loading
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so assigning value here is allowed.
            _loginResult.value = driverRepository.doGeneralLogin(
                username,
                password,
                tokenId,
                changeDevice,
                appVersion,
                deviceModel
            )
        }
    }

    fun onSessionExpired() {
        drivewyze.stop()
        // Passing an empty string clears the truck id after tracking stops.
        drivewyze.setTruckId("")
    }

}
