/*
 * Credentials body for requesting a Power BI token with the password grant; Gson writes each
 * property under its annotated key.
 */
package com.tsengvn.pcs.refactoring.data.remote.models

import com.google.gson.annotations.SerializedName

/**
 * Only username and password must be given; grant type, scope, resource and client id fall back to
 * their defaults when a caller leaves them out.
 */
data class GetPowerBITokenBody(
    @SerializedName("username")
    val username: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("grant_type")
    val grantType: String = "password",
    @SerializedName("scope")
    val scope: String = "openid",
    @SerializedName("resource")
    val resource: String = "https://analysis.windows.net/powerbi/api",
    @SerializedName("client_id")
    val clientId: String = "YOUR_CLIENT_ID"
)
