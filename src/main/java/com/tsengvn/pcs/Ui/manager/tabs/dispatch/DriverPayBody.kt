/*
 * Gson payload whose "DefaultDriverPay" JSON array maps to driverPayList.
 */
package com.tsengvn.pcs.ui.manager.tabs.dispatch

import com.google.gson.annotations.SerializedName

data class DriverPayBody(@SerializedName("DefaultDriverPay") val driverPayList: List<DriverPayModelObject>)
