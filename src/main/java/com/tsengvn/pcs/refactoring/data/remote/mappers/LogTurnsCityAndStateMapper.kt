/*
 * Splits a geocoded formatted address on whitespace to pull out a state token and a city string,
 * and copies its coordinates into the local log-turn model.
 */
package com.tsengvn.pcs.refactoring.data.remote.mappers

import com.tsengvn.pcs.refactoring.data.remote.models.GetAddressesResponse.Result
import com.tsengvn.pcs.refactoring.domain.models.LogTurnsCityAndStateLocal
import com.tsengvn.pcs.refactoring.utils.StatesAbbreviations

class LogTurnsCityAndStateMapper {

    fun mapToLocal(
        address: Result,
        unassignedDriveTime: Boolean
    ): LogTurnsCityAndStateLocal {
        val addressString = address.formattedAddress ?: ""
        var state = ""
        val splitAddressList: MutableList<String>
        var city = ""
        if (addressString.isNotEmpty()) {
            // Splits on runs of whitespace
            splitAddressList = addressString.split(Regex("\\s+")).toMutableList()
            val states = StatesAbbreviations.values().map { it.name }
            // With four or more tokens, the third token is taken as the state whatever it holds.
            // For example, tokens A B C D give state C and city "A B D".
            if (splitAddressList.size >= 4) {
                state = splitAddressList[2]
                splitAddressList.removeAt(2)
            } else {
                // Shorter addresses are scanned from the end for StatesAbbreviations names,
                // skipping index 1. Removing at i leaves lower indices unshifted, and the earliest
                // match is kept. For example, X Y Z with Z matching gives state Z and city "X Y".
                for (i in splitAddressList.size - 1 downTo 0) {
                    if (states.contains(splitAddressList[i]) && i != 1) {
                        state = splitAddressList[i]
                        splitAddressList.removeAt(i)
                    }
                }
            }
            city = if (splitAddressList.isEmpty() || splitAddressList[0] == "") city else splitAddressList[0]
            if (splitAddressList.size > 0) {
                splitAddressList.removeAt(0)
            }
            splitAddressList.forEach {
                city += " $it"
            }
        }
        // x becomes longitude and y latitude. Both stay null when there is no coordinate.
        return LogTurnsCityAndStateLocal(
            longitude = address.coordinate?.x?.toFloat(),
            latitude = address.coordinate?.y?.toFloat(),
            city = city,
            state = state,
            unassignedDriveTime = unassignedDriveTime
        )
    }
}
