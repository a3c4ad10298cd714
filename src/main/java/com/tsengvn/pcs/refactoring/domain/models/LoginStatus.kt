/*
 * Three login outcomes as a sealed class, so when-expressions over them can be exhaustive.
 */
package com.tsengvn.pcs.refactoring.domain.models

sealed class LoginStatus {
    object LoginSuccess : LoginStatus()
    object LoginFailed : LoginStatus()
    object DeviceChanged : LoginStatus()
}
